/*
 * Holds the token, stamp, order ID and account number for a review-status request, and getKey
 * supplies the fixed path. The fields are public, so callers may set them directly or through the
 * setters.
 */
package com.renvovia.formmodel;

public class GetSolorReviewsStatusFormModel {
	public String Token;
	public String Stamp;
	public String OrderID;
	public int AccountSN;
	
	public String getKey(){
		return "/api/review/GetReviewStatus/";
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

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	
}
