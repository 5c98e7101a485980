package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkListViewModel {
	public List<WeiboTalkListViewModel$WeiboTalkDetailPartModel> Talks;

	public List<WeiboTalkListViewModel$WeiboTalkDetailPartModel> getTalks() {
		return Talks;
	}

	public void setTalks(List<WeiboTalkListViewModel$WeiboTalkDetailPartModel> talks) {
		Talks = talks;
	}
}
