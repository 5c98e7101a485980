/*
 * Paged form naming an account by AccountSN, with Page, Stamp and Token. Unlike the other forms,
 * getKey returns a path whose last segment is mixed case.
 */
package com.renvovia.formmodel;

public class GetSolorReviewsFormModel {
	public int AccountSN;
	public int Page;
	public String Stamp;
	public String Token;

	public int getAccountSN() {
		return this.AccountSN;
	}

	public int getPage() {
		return this.Page;
	}

	public String getStamp() {
		return this.Stamp;
	}

	public String getToken() {
		return this.Token;
	}

	public void setAccountSN(int value) {
		this.AccountSN = value;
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
		return "/api/review/GetSolorReviews/";
	}
}
