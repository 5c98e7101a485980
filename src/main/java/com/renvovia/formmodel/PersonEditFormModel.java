/*
 * Holds only the token and stamp. getKey returns the edit path, which is separate from the editw
 * path used by the write form.
 */
package com.renvovia.formmodel;

public class PersonEditFormModel {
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
	
	public String getKey(){
		return "/api/person/edit/";
	}
}
