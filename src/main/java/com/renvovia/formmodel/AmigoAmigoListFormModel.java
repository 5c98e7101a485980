/*
 * Paged form with Page, Stamp and Token and no toString override.
 */
package com.renvovia.formmodel;

public class AmigoAmigoListFormModel {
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

	/**
	 * getKey returns the fanslist path while getKey2 returns the amigolist path, so the caller
	 * picks the list by choosing the method.
	 */
	public String getKey2() {
		return "/api/amigo/amigolist/";
	}

	public String getKey() {
		return "/api/amigo/fanslist/";
	}
}
