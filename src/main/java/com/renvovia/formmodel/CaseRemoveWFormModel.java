/*
 * Form naming a case by CaseSN alongside Stamp and Token, with no toString override; getKey gives
 * the removew endpoint path.
 */
package com.renvovia.formmodel;

public class CaseRemoveWFormModel {
	public int CaseSN;
	public String Stamp;
	public String Token;

	public int getCaseSN() {
		return this.CaseSN;
	}

	public String getStamp() {
		return this.Stamp;
	}

	public String getToken() {
		return this.Token;
	}

	public void setCaseSN(int value) {
		this.CaseSN = value;
	}

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	public String getKey() {
		return "/api/case/removew/";
	}
}
