/*
 * Carries only the token and stamp, with no paging field, for the stamp-list path returned by
 * getKey.
 */
package com.renvovia.formmodel;

public class MsgStampListFormModel {
	public String Token;
	public String Stamp;

	public String getKey() {
		return "/api/msg/stamplist/";
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}
}
