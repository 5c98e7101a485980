/*
 * Carries one integer AccountSN with Stamp and Token strings; getKey returns a constant path that
 * is the same for every instance and unaffected by the fields.
 */
package com.renvovia.formmodel;

public class SolorDetailFormModel {

	public int AccountSN;

	public String Stamp;
	public String Token;
	
	public SolorDetailFormModel() {
		super();
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public String getKey(){
		return "/api/solor/getdetail/";
	}
	
	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
