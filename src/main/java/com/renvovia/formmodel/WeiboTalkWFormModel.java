/*
 * Gathers the values for "/api/weibo/talkw/", the constant getKey returns: Token and Stamp, three
 * int SN fields, TopicSN, several note strings, and the ints Familyed and TalkType. Every field is
 * public, and each getter or setter only reads or writes its matching field, with no checks or
 * links between fields. Unset ints stay 0 and unset strings stay null.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboTalkWFormModel 
{
	public String Token;
	public String Stamp;
	/**
	 * A1SN, A2SN and A3SN are independent ints; setting one leaves the others unchanged.
	 */
	public int A1SN;
	public int A2SN;
	public int A3SN;
	public int TopicSN; // 所属话题
	public String TextNote; // 文字内容
	public String ImageNote; // 图片内容
	public String VideoNote; // 视频内容
	/**
	 * ParentSN is a String, unlike the int SN fields beside it, so any text is stored as given.
	 */
	public String ParentSN; // SN
	public String AtNote; // 艾特内容
	public String OriginNote; // 原始内容
	/**
	 * Familyed and TalkType are stored without any range check.
	 */
	public int Familyed;
	public int TalkType;
	/**
	 * AtSNs and AtCode are plain strings, and nothing in this class ties them to AtNote.
	 */
	public String AtSNs;
	public String AtCode;
	public int getA1SN() {
		return A1SN;
	}
	public int getA2SN() {
		return A2SN;
	}
	public int getA3SN() {
		return A3SN;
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
	public int getFamilyed() {
		return Familyed;
	}
	public String getImageNote() {
		return ImageNote;
	}
	public String getKey()
	{
		return "/api/weibo/talkw/";
	}
	public String getOriginNote() {
		return OriginNote;
	}
	
	public String getParentSN() {
		return ParentSN;
	}
	public String getStamp() {
		return Stamp;
	}
	public int getTalkType() {
		return TalkType;
	}
	public String getTextNote() {
		return TextNote;
	}
	public String getToken() {
		return Token;
	}
	
	public int getTopicSN() {
		return TopicSN;
	}
	public String getVideoNote() {
		return VideoNote;
	}
	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}
	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}
	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}
	public void setAtCode(String atCode) {
		AtCode = atCode;
	}
	public void setAtNote(String atNote) {
		AtNote = atNote;
	}
	public void setAtSNs(String atSNs) {
		AtSNs = atSNs;
	}
	public void setFamilyed(int familyed) {
		Familyed = familyed;
	}
	public void setImageNote(String imageNote) {
		ImageNote = imageNote;
	}
	
	public void setOriginNote(String originNote) {
		OriginNote = originNote;
	}
	public void setParentSN(String parentSN) {
		ParentSN = parentSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	public void setTalkType(int talkType) {
		TalkType = talkType;
	}

	public void setTextNote(String textNote) {
		TextNote = textNote;
	}
	
	public void setToken(String token) {
		Token = token;
	}
	
	public void setTopicSN(int topicSN) {
		TopicSN = topicSN;
	}
	
	public void setVideoNote(String videoNote) {
		VideoNote = videoNote;
	}
	
}
