/*
 * Holds OrderID, Status, token and stamp for the setorderstatus path. The fields are public and
 * have no accessors, so they are set directly.
 */
package com.renvovia.formmodel;

public class OrderStatusFormModel {

	public String OrderID;
	public int Status;
	public String Token;
	public String Stamp;
	
	
	public String getKey(){
		return "/api/order/setorderstatus";
	}
}
