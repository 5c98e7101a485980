/*
 * Holds the Token, Stamp, an order id, an integer account serial, a parent serial and the text
 * content, with the fixed path from getKey.
 */
package com.renvovia.formmodel;

/**
 * @description 评论积分(评论内容)
 * 信息
 *
 */

public class ReviewTextFormModel {

	public String Token;                   //TOKEN                  
	public String Stamp;                   //时间戳
	public String OrderID;                   //订单编号
	public int AccountSN;                   //账户编号(商家编号)
	/**
	 * A String, so the 0 named in its comment is the text "0" here. An unset value is null rather
	 * than "0", and nothing in this class fills it in.
	 */
	public String ParentSN;                   //父评论编号(0:表示新的评论;否则,表示对某个评论的回复)
	public String RevContent;                   //评论内容
	
	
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
	public String getParentSN() {
		return ParentSN;
	}
	public void setParentSN(String parentSN) {
		ParentSN = parentSN;
	}
	public String getRevContent() {
		return RevContent;
	}
	public void setRevContent(String revContent) {
		RevContent = revContent;
	}	
	
	public String getKey() {
		return "/api/review/SubmitReviewText/";
	}

}
