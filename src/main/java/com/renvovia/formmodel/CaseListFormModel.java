/*
 * Paged form with Page, Stamp and Token. Page is an int that reads 0 until set, and getKey gives
 * the case list path.
 */
package com.renvovia.formmodel;

public class CaseListFormModel {
	public int Page;
	public String Stamp;
	public String Token;

	public int getPage() {
		return this.Page;
	}

	public String getStamp() {
		return this.Stamp;
	}

	public String getToken() {
		return this.Token;
	}

	public void setPage(int value) {
		this.Page = value;
	}

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	public String getKey() {
		return "/api/case/list/";
	}
}
