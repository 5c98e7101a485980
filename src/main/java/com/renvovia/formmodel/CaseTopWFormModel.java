/*
 * Form with CaseSN, an int IsToped, Stamp and Token, sent to the topw path that getKey returns.
 */
package com.renvovia.formmodel;

public class CaseTopWFormModel {
	public int CaseSN;
	/**
	 * This is an int, so callers pass a number rather than a boolean; it is 0 when unset.
	 */
	public int IsToped;
	public String Stamp;
	public String Token;

	public int getCaseSN() {
		return this.CaseSN;
	}

	public int getIsToped() {
		return this.IsToped;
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

	public void setIsToped(int value) {
		this.IsToped = value;
	}

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	public String getKey() {
		return "/api/case/topw/";
	}
}
