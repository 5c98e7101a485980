/*
 * Holds Page, Token and Stamp for "/api/weibo/talkatlist/", the constant getKey returns. The
 * fields are public, and the accessors only read or write them.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboTalkAtListFormModel 
{
	public int Page; // 分页页码 
	public String Token; // 用户Token
	public String Stamp; // 用户Stamp
	
	public String getKey()
	{
		return "/api/weibo/talkatlist/";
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
