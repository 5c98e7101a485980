/*
 * Holds PlanSN and FansSN, both Strings, with the token and stamp for an invite write.
 */
package com.renvovia.formmodel;

public class PlanAmigoInviteWFormModel {
	public String PlanSN;
	/**
	 * FansSN is a String here, while the account numbers in other forms are ints.
	 */
	public String FansSN;
	public String Token;
	public String Stamp;
	
	public String getKey(){
		return "/api/plot/amigoinvitew/";
	}

	public String getPlanSN() {
		return PlanSN;
	}

	public void setPlanSN(String planSN) {
		PlanSN = planSN;
	}

	public String getFansSN() {
		return FansSN;
	}

	public void setFansSN(String fansSN) {
		FansSN = fansSN;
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
