/*
 * Pairs a topic title with the talk entries under it, reusing WeiboTalkListViewModel's entry type.
 * Both fields are public and null until set, and the accessors read and write them directly.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTopicDetailViewModel
{

	public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> Talks;
	public String TopicTitle;

	public WeiboTopicDetailViewModel() {
	}

	public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> getTalks() {
		return Talks;
	}

	public String getTopicTitle() {
		return TopicTitle;
	}

	public void setTalks(
			List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> list) {
		Talks = list;
	}

	public void setTopicTitle(String s) {
		TopicTitle = s;
	}
}
