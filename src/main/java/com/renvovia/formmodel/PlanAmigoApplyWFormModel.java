/*
 * Holds a PlanSN String and a MineSN int, with the token and stamp, for the amigoapplyw path.
 * Because the two SN fields have different types, the plan number is passed as text while MineSN
 * is numeric.
 */
package com.renvovia.formmodel;

public class PlanAmigoApplyWFormModel {
	public String PlanSN;
	public int MineSN;
	public String Token;
	public String Stamp;
	
	public String getKey(){
		return "/api/plan/amigoapplyw/";
	}

	public String getPlanSN() {
		return PlanSN;
	}

	public void setPlanSN(String planSN) {
		PlanSN = planSN;
	}

	public int getMineSN() {
		return MineSN;
	}

	public void setMineSN(int mineSN) {
		MineSN = mineSN;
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
