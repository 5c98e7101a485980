/*
 * Holds A2SN, Token, Stamp and Page for "/api/weibo/talkcitylist/", which getKey returns. Every
 * accessor only reads or writes its own public field, with ints defaulting to 0 and strings to
 * null.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboTalkCityListFormModel 
{
	public int A2SN;
	public String Token;
	public String Stamp;
	public int Page;
	
	public int getA2SN() {
		return A2SN;
	}
	
	public String getKey()
	{
		return "/api/weibo/talkcitylist/";
	}
	
	public int getPage() {
		return Page;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setPage(int page) {
		Page = page;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
