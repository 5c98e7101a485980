/*
 * One set of token, stamp and page serves two list paths: getKey for the invite list and getKey2
 * for the apply list.
 */
package com.renvovia.formmodel;

public class PlanAmigoMsgListFormModel {
	public String Token;
	public String Stamp;
	public int Page;
	
	public String getKey(){
		return "/api/plan/amigoinvitelist/";
	}
	
	/**
	 * The caller chooses which getter to use, and the fields stay the same either way.
	 */
	public String getKey2(){
		return "/api/plan/amigoapplylist/";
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
