/*
 * Holds a Page number with Token and Stamp; Page starts at 0, and getKey returns a fixed path
 * string whatever the page.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboNotifyListFormModel
 * @Description:获取通知列表
 */
public class WeiboNotifyListFormModel {

	public int Page;

	public String Token;
	public String Stamp;
	
	public String getKey() {
		return "/api/weibo/notifylist/";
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
