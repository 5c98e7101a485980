/*
 * Holds Page, Token, Stamp and TopicSN for the fixed path "/api/weibo/topicdetail/" returned by
 * getKey. Each accessor only reads or writes its own public field.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboTopicDetailFormModel {
	public int Page; // 分页页码
	public String Token; // 用户Token
	public String Stamp; // 用户Stamp
	/**
	 * TopicSN has no default here, so it stays 0 unless set.
	 */
	public int TopicSN;
	public String getKey()
	{
		return "/api/weibo/topicdetail/";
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
	public int getTopicSN() {
		return TopicSN;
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
	public void setTopicSN(int topicSN) {
		TopicSN = topicSN;
	}
	
}
