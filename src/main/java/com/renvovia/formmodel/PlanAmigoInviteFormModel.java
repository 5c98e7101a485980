/*
 * Holds the token, stamp and Page for the amigoinvite list request returned by getKey. All three
 * fields are public and may be set without the setters.
 */
package com.renvovia.formmodel;

public class PlanAmigoInviteFormModel {
	public String Token;
	public String Stamp;
	public int Page;

	public String getKey() {
		return "/api/plan/amigoinvite/";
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
