/*
 * Holds a Page number with Token and Stamp and offers two fixed path strings: getKey returns the
 * fans-list path and getKey2 the amigo-list path, with the same fields going with either.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboAmigoListFormModel
 * @Description: 获取我关注的，或我的粉丝列表
 */
public class WeiboAmigoListFormModel {

	/**
	 * Page defaults to 0 until setPage runs.
	 */
	public int Page;

	public String Token;
	public String Stamp;

	public WeiboAmigoListFormModel() {
		super();
	}

	public String getKey() {
		return "/api/weibo/fanslist/";
	}

	public String getKey2() {
		return "/api/weibo/amigolist/";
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
