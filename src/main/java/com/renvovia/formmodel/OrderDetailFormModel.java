/*
 * One set of token, stamp and OrderID serves three order requests, each with its own path getter:
 * order detail, cancel, and set-order-pay.
 */
package com.renvovia.formmodel;

public class OrderDetailFormModel {
	public String Token;
	public String Stamp;
	public String OrderID;
	
	/**
	 * The caller picks the getter that matches the action, and the fields are the same for all
	 * three.
	 */
	public String getKey1(){
		return "/api/Order/GetOrderDetail";
	}
	
	public String getKey2(){
		return "/api/Order/CancelOrder";
	}

	public String getKey3(){
		return "/api/order/setorderpay";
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

	
}
