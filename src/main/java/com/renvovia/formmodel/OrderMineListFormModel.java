/*
 * Holds only the token and stamp for the GetMyOrders path returned by getKey. There is no paging
 * field.
 */
package com.renvovia.formmodel;

public class OrderMineListFormModel {
	public String Token;
	public String Stamp;
	
	public String getKey(){
		return "/api/Order/GetMyOrders";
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
}
