package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTopicListViewModel
{

	public List<WeiboTopicListViewModel$WeiboTopicPartModel> Topics;

	public WeiboTopicListViewModel() {
	}

	public List<WeiboTopicListViewModel$WeiboTopicPartModel> getTopics() {
		return Topics;
	}

	public void setTopics(List<WeiboTopicListViewModel$WeiboTopicPartModel> list) {
		Topics = list;
	}
}
