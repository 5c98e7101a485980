/*
 * Form with Token, Stamp and Password. toString joins all three in that order as key=value pairs
 * separated by '&', and getKey gives the endpoint path.
 */
package com.renvovia.formmodel;

public class AccountPassFormModel {
	public String Password;
	public String Stamp;
	public String Token;

	public String getPassword() {
		return this.Password;
	}

	public String getStamp() {
		return this.Stamp;
	}

	public String getToken() {
		return this.Token;
	}

	public void setPassword(String value) {
		this.Password = value;
	}

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	@Override
	public String toString() {
		return "Token=" + this.Token + "&Stamp=" + this.Stamp + "&Password=" + this.Password;
	}

	public String getKey() {
		return "/api/account/pass/";
	}
}
