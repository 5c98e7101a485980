/*
 * Holds only Stamp and Token Strings, both null until set, plus a fixed path string from getKey.
 */
package com.renvovia.formmodel;

/**
 * 设置详情
 */
public class WeiboSetupDetailFormModel {

	public String Stamp;
	public String Token;

	public String getKey() {
		return "/api/weibo/setupdetail/";
	}
	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
