/*
 * Asks for one account's details by AccountSN. The token and stamp default to null and Page
 * defaults to 0 until they are set, and getKey gives the path.
 */
package com.renvovia.formmodel;

public class PersonDetailFormModel {
	public int AccountSN;
	public String Token;
	public String Stamp;
	public int Page;

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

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

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String getKey() {
		return "/api/person/detail/";
	}
}
