/*
 * Holds only the Page number for "/api/weibo/topiclist/", the constant getKey returns.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboTopicListFormModel {
	public int Page; // 分页页码
	
	public String getKey()
	{
		return "/api/weibo/topiclist/";
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}
	
}
