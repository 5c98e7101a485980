/*
 * Login form holding account, password, Width, Height and PlatType. toString builds a query-style
 * body from AccountID and Loginpass only, and getKey gives the endpoint path.
 */
package com.renvovia.formmodel;

public class AccountLoginFormModel {
	public String AccountID;
	public int Width;
	public String Loginpass;
	public int Height;
	public int PlatType = 1;

	public String getAccountID() {
		return this.AccountID;
	}

	public int getWidth() {
		return this.Width;
	}

	public String getLoginpass() {
		return this.Loginpass;
	}

	public int getHeight() {
		return this.Height;
	}

	public int getPlatType() {
		return this.PlatType;
	}

	public void setAccountID(String value) {
		this.AccountID = value;
	}

	public void setWidth(int value) {
		this.Width = value;
	}

	public void setLoginpass(String value) {
		this.Loginpass = value;
	}

	public void setHeight(int value) {
		this.Height = value;
	}

	public void setPlatType(int value) {
		this.PlatType = value;
	}

	@Override
	public String toString() {
		// Width, Height and PlatType are left out, so AccountID "a" with Loginpass "p" gives
		// "AccountID=a&Loginpass=p".
		return "AccountID=" + this.AccountID + "&Loginpass=" + this.Loginpass;
	}

	public String getKey() {
		return "/api/account/personlogin/";
	}
}
