/*
 * Form with AccountSN, Stamp and Token and no toString override; getKey gives the amigow endpoint
 * path.
 */
package com.renvovia.formmodel;

public class AmigoAmigoWFormModel {
	public int AccountSN;
	public String Stamp;
	public String Token;

	public int getAccountSN() {
		return this.AccountSN;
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

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	public String getKey() {
		return "/api/amigo/amigow/";
	}
}
