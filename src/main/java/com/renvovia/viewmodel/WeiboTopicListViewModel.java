/*
 * Holds a list of topic summaries, each a record of public fields with plain getters and setters.
 * Values are stored and returned unchanged; int fields start at 0 and String fields start at null.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTopicListViewModel
{

	/**
	 * Null until set; getTopics hands back this same list rather than a copy.
	 */
	public List<WeiboTopicListViewModel.WeiboTopicPartModel> Topics;

	public WeiboTopicListViewModel() {
	}

	public List<WeiboTopicListViewModel.WeiboTopicPartModel> getTopics() {
		return Topics;
	}

	public void setTopics(List<WeiboTopicListViewModel.WeiboTopicPartModel> list) {
		Topics = list;
	}

    public static class WeiboTopicPartModel
    {

    	/**
    	 * Set only by the constructor and never read in this class. Because the nested class is
    	 * static, this is its only tie to a list model, and it may be null.
    	 */
    	final WeiboTopicListViewModel outer;
    	public int TalkAmt;
    	public int ClickAmt;
    	public String ImageUrl;
    	public String Note;
    	public int TopicSN;
    	public String TopicTitle;

    	/**
    	 * The only constructor, so callers must supply a list model or null.
    	 */
    	public WeiboTopicPartModel(WeiboTopicListViewModel weibotopiclistviewmodel) {
    		outer = weibotopiclistviewmodel;
    	}

    	public int getClickAmt() {
    		return ClickAmt;
    	}

    	public String getImageUrl() {
    		return ImageUrl;
    	}

    	public String getNote() {
    		return Note;
    	}

    	public int getTalkAmt() {
    		return TalkAmt;
    	}

    	public int getTopicSN() {
    		return TopicSN;
    	}

    	public String getTopicTitle() {
    		return TopicTitle;
    	}

    	public void setClickAmt(int i) {
    		ClickAmt = i;
    	}

    	public void setImageUrl(String s) {
    		ImageUrl = s;
    	}

    	public void setNote(String s) {
    		Note = s;
    	}

    	public void setTalkAmt(int i) {
    		TalkAmt = i;
    	}

    	public void setTopicSN(int i) {
    		TopicSN = i;
    	}

    	public void setTopicTitle(String s) {
    		TopicTitle = s;
    	}
    }
}
