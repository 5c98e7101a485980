/*
 * Holds only a Token and a Stamp, both null until set, and returns a fixed path from getKey.
 */
package com.renvovia.formmodel;

/**
 * 商家编辑基本信息
 */

public class SellerInforEditFormModel {

	public String Token;
	public String Stamp;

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

	public String getKey() {
		return "/api/seller/inforedit/";
	}
	
}
