/*
 * Holds five integer setup values plus Stamp and Token strings as a mutable bean. Each field is
 * public and also reachable through a getter and setter that copy it unchanged, and getKey adds a
 * fixed path string that no field backs.
 */
package com.renvovia.formmodel;

public class SetupSwitchEditWFormModel {

	/**
	 * The five setup ints start at 0 until a setter runs, so an unset value and an explicit 0 look
	 * the same.
	 */
	public int AtSetup;
	public int CentSetup;
	public int DefSetup;
	public int P2PSetup;
	public int PlanSetup;

	public String Stamp;
	public String Token;
	
	public SetupSwitchEditWFormModel() {
		super();
	}

	public int getAtSetup() {
		return AtSetup;
	}

	public int getCentSetup() {
		return CentSetup;
	}

	public int getDefSetup() {
		return DefSetup;
	}

	public String getKey(){
		return "/api/setup/switcheditw/";
	}

	public int getP2PSetup() {
		return P2PSetup;
	}

	public int getPlanSetup() {
		return PlanSetup;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setAtSetup(int atSetup) {
		AtSetup = atSetup;
	}

	public void setCentSetup(int centSetup) {
		CentSetup = centSetup;
	}

	public void setDefSetup(int defSetup) {
		DefSetup = defSetup;
	}

	public void setP2PSetup(int p2pSetup) {
		P2PSetup = p2pSetup;
	}

	public void setPlanSetup(int planSetup) {
		PlanSetup = planSetup;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

	

}
