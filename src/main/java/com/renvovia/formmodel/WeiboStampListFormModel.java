/*
 * Carries Token and Stamp for the fixed path "/api/weibo/stamplist/" from getKey; both start null
 * and are stored exactly as set.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboStampListFormModel 
{
	public String Token; // 用户Token
	public String Stamp; // 用户Stamp
	
	public String getKey()
	{
		return "/api/weibo/stamplist/";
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
