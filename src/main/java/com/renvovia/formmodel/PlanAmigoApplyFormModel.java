/*
 * Holds the token, stamp and an int Page for the paged amigoapply request. Page starts at 0 until
 * a caller sets it.
 */
package com.renvovia.formmodel;

public class PlanAmigoApplyFormModel {
	public String Token;
	public String Stamp;
	public int Page;
	
	public String getKey(){
		return "/api/plan/amigoapply/";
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
