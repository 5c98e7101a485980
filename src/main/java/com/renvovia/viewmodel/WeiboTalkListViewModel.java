/*
 * Holds a list of talk entries, each a flat record of public fields with a matching getter and
 * setter for every field. Getters return fields exactly as stored and setters overwrite them with
 * no checks or conversion. Until they are set, int fields read 0 and String fields read null.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkListViewModel {
	/**
	 * Null until set; getTalks returns this same list instance, so changes made through it change
	 * this model.
	 */
	public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> Talks;

	public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> getTalks() {
		return Talks;
	}

	public void setTalks(List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks) {
		Talks = talks;
	}

    /**
     * Static, so it needs no enclosing instance; WeiboTopicDetailViewModel reuses it for its own
     * talk list.
     */
    public static class WeiboTalkDetailPartModel
    {

    	/**
    	 * Set once by the constructor and never read in this class. It is the only link to a list
    	 * model and may be null.
    	 */
    	final WeiboTalkListViewModel outer;
    	public int AccountSN;
    	public int AccountType;
    	public String AliasName;
    	public String AtCode;
    	public String AtNote;
    	public String AtSNs;
    	public int CentAmt;
    	/**
    	 * Kept as a String exactly as supplied; nothing here parses it.
    	 */
    	public String CreateTime;
    	public String ImageNote;
    	public String ImageUrl;
    	/**
    	 * Stored as plain ints rather than booleans, so any int value is kept.
    	 */
    	public int IsAmigoed;
    	public int IsCrossed;
    	public int NiceAmt;
    	public String OriginNote;
    	/**
    	 * ParentSN and TalkSN are Strings, while AccountSN and TopicSN are ints, so they cannot be
    	 * compared directly without conversion.
    	 */
    	public String ParentSN;
    	public int ReptAmt;
    	public String TalkSN;
    	public int TalkType;
    	public String TextNote;
    	public int TopicSN;
    	public String TopicTitle;
    	public String VideoNote;

    	/**
    	 * The only constructor, so every entry must be given a list model or null.
    	 */
    	public WeiboTalkDetailPartModel(
    			WeiboTalkListViewModel weibotalklistviewmodel) {
    		super();
    		outer = weibotalklistviewmodel;
    	}

    	/**
    	 * Each getter below returns its field unchanged.
    	 */
    	public int getAccountSN() {
    		return AccountSN;
    	}

    	public int getAccountType() {
    		return AccountType;
    	}

    	public String getAliasName() {
    		return AliasName;
    	}

    	public String getAtCode() {
    		return AtCode;
    	}

    	public String getAtNote() {
    		return AtNote;
    	}

    	public String getAtSNs() {
    		return AtSNs;
    	}

    	public int getCentAmt() {
    		return CentAmt;
    	}

    	public String getCreateTime() {
    		return CreateTime;
    	}

    	public String getImageNote() {
    		return ImageNote;
    	}

    	public String getImageUrl() {
    		return ImageUrl;
    	}

    	public int getIsAmigoed() {
    		return IsAmigoed;
    	}

    	public int getIsCrossed() {
    		return IsCrossed;
    	}

    	public int getNiceAmt() {
    		return NiceAmt;
    	}

    	public String getOriginNote() {
    		return OriginNote;
    	}

    	public String getParentSN() {
    		return ParentSN;
    	}

    	public int getReptAmt() {
    		return ReptAmt;
    	}

    	public String getTalkSN() {
    		return TalkSN;
    	}

    	public int getTalkType() {
    		return TalkType;
    	}

    	public String getTextNote() {
    		return TextNote;
    	}

    	public int getTopicSN() {
    		return TopicSN;
    	}

    	public String getTopicTitle() {
    		return TopicTitle;
    	}

    	public String getVideoNote() {
    		return VideoNote;
    	}

    	/**
    	 * Each setter below replaces its field as given, with no range or null checks.
    	 */
    	public void setAccountSN(int i) {
    		AccountSN = i;
    	}

    	public void setAccountType(int i) {
    		AccountType = i;
    	}

    	public void setAliasName(String s) {
    		AliasName = s;
    	}

    	public void setAtCode(String s) {
    		AtCode = s;
    	}

    	public void setAtNote(String s) {
    		AtNote = s;
    	}

    	public void setAtSNs(String s) {
    		AtSNs = s;
    	}

    	public void setCentAmt(int i) {
    		CentAmt = i;
    	}

    	public void setCreateTime(String s) {
    		CreateTime = s;
    	}

    	public void setImageNote(String s) {
    		ImageNote = s;
    	}

    	public void setImageUrl(String s) {
    		ImageUrl = s;
    	}

    	public void setIsAmigoed(int i) {
    		IsAmigoed = i;
    	}

    	public void setIsCrossed(int i) {
    		IsCrossed = i;
    	}

    	public void setNiceAmt(int i) {
    		NiceAmt = i;
    	}

    	public void setOriginNote(String s) {
    		OriginNote = s;
    	}

    	public void setParentSN(String s) {
    		ParentSN = s;
    	}

    	public void setReptAmt(int i) {
    		ReptAmt = i;
    	}

    	public void setTalkSN(String s) {
    		TalkSN = s;
    	}

    	public void setTalkType(int i) {
    		TalkType = i;
    	}

    	public void setTextNote(String s) {
    		TextNote = s;
    	}

    	public void setTopicSN(int i) {
    		TopicSN = i;
    	}

    	public void setTopicTitle(String s) {
    		TopicTitle = s;
    	}

    	public void setVideoNote(String s) {
    		VideoNote = s;
    	}
    }
}
