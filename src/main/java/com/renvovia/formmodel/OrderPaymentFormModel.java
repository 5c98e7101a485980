/*
 * The payment fields are public and have no accessors, so callers assign them directly. Cost is
 * held as a String, not a number.
 */
package com.renvovia.formmodel;

public class OrderPaymentFormModel {

	public int BandCode;//银行帐户编号
	public String OrderID; //订单号
	public String Cost; //金额
	public String Account; //账户
	public String Token;
	public String Stamp;
	public int CateXSN; //后台管理的数据库里对应的用户银行的账户编号
	
	public String getKey(){
		return "/api/Order/PayOrder";
	}
}
