/*
 * Holds one TalkSN String with Stamp and Token, all null until set; getKey returns a fixed path
 * string independent of them.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboNiceWFormModel
 */
public class WeiboNiceWFormModel {
	public String TalkSN;

	
	
	public String Stamp;
	public String Token;
	
	
	public String getKey() {
		return "/api/weibo/nicew/";
	}

	public String getStamp() {
		return Stamp;
	}

	public String getTalkSN() {
		return TalkSN;
	}

	public String getToken() {
		return Token;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setTalkSN(String talkSN) {
		TalkSN = talkSN;
	}

	public void setToken(String token) {
		Token = token;
	}

	
	
}
