/*
 * Holds the Token, Stamp, an order id string, an integer account serial and three integer scores,
 * beside the fixed path from getKey. Each value is a public field with an unchecked getter and
 * setter.
 */
package com.renvovia.formmodel;

/**
 * @description 评论积分(信息)
 * 信息
 *
 */

public class ReviewInforFormModel {

	public String Token;                   //TOKEN                  
	public String Stamp;                   //时间戳
	public String OrderID;                   //订单编号
	/**
	 * An int here while OrderID is a String, so the two ids go through setters of different types.
	 */
	public int AccountSN;                   //账户编号(商家编号)
	/**
	 * The three scores are plain ints with no range check, so any value, negative included, is
	 * stored as given, and an unset score reads as 0.
	 */
	public int CommunicationScore;                   //沟通评分
	public  int OnTimeScore;                   //准时评分
	public int ProfessionScore;                   //专业评分
	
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
	public int getCommunicationScore() {
		return CommunicationScore;
	}
	public void setCommunicationScore(int communicationScore) {
		CommunicationScore = communicationScore;
	}
	public int getOnTimeScore() {
		return OnTimeScore;
	}
	public void setOnTimeScore(int onTimeScore) {
		OnTimeScore = onTimeScore;
	}
	public int getProfessionScore() {
		return ProfessionScore;
	}
	public void setProfessionScore(int professionScore) {
		ProfessionScore = professionScore;
	}
	public String getKey() {
		return "/api/review/SubmitReviewScore";
	}

}
