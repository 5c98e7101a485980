/*
 * Carries one comment request: ParentSN, TalkSN, TextNote, AtNote, AtCode and At2SN with Stamp and
 * Token. Every getter and setter copies its value unchanged, so no link between the fields is
 * checked here.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboCentWFormModel
 * @Description:添加评论
 */

public class WeiboCentWFormModel {

	/**
	 * ParentSN and TalkSN are Strings stored as given, and they stay null if never set.
	 */
	public String ParentSN;
	public String TalkSN;
	public String TextNote;
	public String AtNote;
	public String AtCode;
	/**
	 * At2SN is the only int field and defaults to 0, while AtNote and AtCode are independent
	 * Strings.
	 */
	public int At2SN;

	public String Stamp;
	public String Token;

	public WeiboCentWFormModel() {
		super();
	}

	public int getAt2SN() {
		return At2SN;
	}

	public String getAtCode() {
		return AtCode;
	}

	public String getAtNote() {
		return AtNote;
	}

	public String getKey() {
		return "/api/weibo/centw/";
	}

	public String getParentSN() {
		return ParentSN;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getTalkSN() {
		return TalkSN;
	}

	public String getTextNote() {
		return TextNote;
	}

	public String getToken() {
		return Token;
	}

	public void setAt2SN(int at2sn) {
		At2SN = at2sn;
	}

	public void setAtCode(String atCode) {
		AtCode = atCode;
	}

	public void setAtNote(String atNote) {
		AtNote = atNote;
	}

	public void setParentSN(String parentSN) {
		ParentSN = parentSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setTalkSN(String talkSN) {
		TalkSN = talkSN;
	}

	public void setTextNote(String textNote) {
		TextNote = textNote;
	}

	public void setToken(String token) {
		Token = token;
	}

}
