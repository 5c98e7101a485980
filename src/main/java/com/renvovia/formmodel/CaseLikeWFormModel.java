/*
 * Form holding only CaseSN, with getKey giving the likew endpoint path.
 */
package com.renvovia.formmodel;

public class CaseLikeWFormModel {
	public int CaseSN;

	public int getCaseSN() {
		return this.CaseSN;
	}

	public void setCaseSN(int value) {
		this.CaseSN = value;
	}

	public String getKey() {
		return "/api/case/likew/";
	}
}
