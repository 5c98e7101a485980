/*
 * Holds a Token, a Stamp and an integer AccountSN, with a fixed path from getKey.
 */
package com.renvovia.formmodel;

public class SellerDetailFormModel {

	public String Token;
	public String Stamp;
	/**
	 * A primitive, so it reads 0 until setAccountSN is called.
	 */
	public int AccountSN;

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

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public String getKey() {
		return "/api/seller/detail/";
	}

}
