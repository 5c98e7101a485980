/*
 * Holds the token, stamp and page for a paged apply-list request. Page is an int, so it reads 0
 * until a caller sets it, and getKey returns the fixed path.
 */
package com.renvovia.formmodel;

public class MsgApplyListFormModel {
	public String Token;
	public String Stamp;
	public int Page;

	public String getKey() {
		return "/api/msg/applylist/";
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

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}
}
