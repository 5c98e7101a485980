/*
 * Holds just Stamp and Token strings, both null until set, and getKey returns a fixed path string.
 */
package com.renvovia.formmodel;

public class SolorInforEditFormModel {

	public String Stamp;
	public String Token;

	public String getKey(){
		return "/api/solor/inforEditV3";
	}
	
	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

	
	
	

}
