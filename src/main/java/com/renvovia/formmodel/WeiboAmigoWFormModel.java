/*
 * Holds the int AccountSN of one account with Token and Stamp. No constructor is declared, so
 * Java's default one leaves AccountSN at 0 and both Strings null.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboAmigoWFormModel
 * @Description:  关注圈友
 */
public class WeiboAmigoWFormModel {

	public int AccountSN;
	public String Token;

	public String Stamp;

	
	public int getAccountSN() {
		return AccountSN;
	}

	public String getKey() {
		return "/api/weibo/amigow/";
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
