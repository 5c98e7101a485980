/*
 * Carries PlanSN and Page, with the token and stamp, to the amigolist path returned by getKey.
 * Page defaults to 0 and PlanSN defaults to null.
 */
package com.renvovia.formmodel;

public class PlanAmigoListFormModel {
	public String Token;
	public String Stamp;
	public String PlanSN;
	public int Page;
	
	public String getKey(){
		return "/api/plan/amigolist/";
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

	public String getPlanSN() {
		return PlanSN;
	}

	public void setPlanSN(String planSN) {
		PlanSN = planSN;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}
}
