package com.renvovia;

import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboAmigoWFormModel;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;

/** Like and follow of a talk row in SquareActivity; currentIndex routes the answer. */
class TalkActionListener implements TalkListAdapter.OnTalkActionListener {
	final SquareActivity activity;

	TalkActionListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNice(int position, String talkSN) {
		activity.currentIndex = 0x56CE;
		WeiboNiceWFormModel form = new WeiboNiceWFormModel();
		form.setTalkSN(talkSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}

	@Override
	public void onAmigo(int position, int accountSN) {
		activity.currentIndex = 0x2B67;
		WeiboAmigoWFormModel form = new WeiboAmigoWFormModel();
		form.setAccountSN(accountSN);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		activity.requestGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form));
	}
}
