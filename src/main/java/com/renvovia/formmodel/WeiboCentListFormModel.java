/*
 * Holds a Page number, 0 until set, with Token and Stamp; getKey returns a fixed path string that
 * does not change with Page.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboCentListFormModel
 */
public class WeiboCentListFormModel {

	public int Page;

	public String Token;
	public String Stamp;

	public WeiboCentListFormModel() {
		super();
	}

	public String getKey() {
		return "/api/weibo/centlist/";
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
