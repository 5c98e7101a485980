/*
 * Form holding only AccountID, which toString serialises as "AccountID=<value>" for the path
 * returned by getKey.
 */
package com.renvovia.formmodel;

public class AccountLoss1FormModel {
	public String AccountID;

	public String getAccountID() {
		return this.AccountID;
	}

	public void setAccountID(String value) {
		this.AccountID = value;
	}

	@Override
	public String toString() {
		return "AccountID=" + this.AccountID;
	}

	public String getKey() {
		return "/api/account/loss1/";
	}
}
