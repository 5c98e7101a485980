package com.renvovia;

import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboAmigoWFormModel;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;

/** Like and follow of a talk row in SameCityActivity; currentIndex routes the answer. */
class TalkActionListener3 implements TalkListAdapter.OnTalkActionListener {
	final SameCityActivity activity;

	TalkActionListener3(SameCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNice(int position, String talkSN) {
		activity.currentIndex = 22222;
		WeiboNiceWFormModel form = new WeiboNiceWFormModel();
		form.setTalkSN(talkSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}

	@Override
	public void onAmigo(int position, int accountSN) {
		activity.currentIndex = 11111;
		WeiboAmigoWFormModel form = new WeiboAmigoWFormModel();
		form.setAccountSN(accountSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}
}
