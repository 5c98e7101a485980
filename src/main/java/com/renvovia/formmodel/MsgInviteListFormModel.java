/*
 * Holds the token, stamp and an int Page for the paged invite list. Nothing checks the page
 * number, so 0 or a negative value is kept as set.
 */
package com.renvovia.formmodel;

public class MsgInviteListFormModel {
	public String Token;
	public String Stamp;
	public int Page;
	
	public String getKey(){
		return "/api/msg/invitelist/";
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
