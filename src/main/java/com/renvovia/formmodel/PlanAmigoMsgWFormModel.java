/*
 * Holds a PlanSN, an AccountSN and a Status, with the token and stamp, for the amigomsgw path
 * returned by getKey.
 */
package com.renvovia.formmodel;

public class PlanAmigoMsgWFormModel {
	public String PlanSN;
	public int AccountSN;
	/**
	 * Status is an int with no range check here, so any value that is set is kept as it is.
	 */
	public int Status;
	public String Token;
	public String Stamp;
	
	public String getKey(){
		return "/api/plan/amigomsgw/";
	}

	public String getPlanSN() {
		return PlanSN;
	}

	public void setPlanSN(String planSN) {
		PlanSN = planSN;
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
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
