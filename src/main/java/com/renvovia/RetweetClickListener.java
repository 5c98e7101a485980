/*
 * Builds a retweet form from the activity's talk SN, its shared content and the typed text, and
 * posts it as JSON. The same object is the HTTP callback: it closes the screen on an OK code and
 * otherwise shows the server's or the network's message.
 */
package com.renvovia;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.formmodel.WeiboTalkWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.ParserJsonUtils;

/** Sends the retweet: the typed text, the talk as ParentSN and its content as OriginNote. */
class RetweetClickListener implements View.OnClickListener, BaseRequest.MyBaseCallBack {
	final RetweetActivity activity;

	RetweetClickListener(RetweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WeiboTalkWFormModel form = new WeiboTalkWFormModel();
		form.setParentSN(activity.talkSN);
		form.setOriginNote(activity.shareContent);
		// The text is sent untrimmed and may be empty; nothing here requires a comment before
		// retweeting.
		form.setTextNote(activity.contentEdit.getText().toString());
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		// Each tap sends its own request, because nothing on this path disables the view while a
		// request is running.
		BaseRequest.httpPost(form.getKey(), JavaBeanToJson.toJson(form), this);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		RenvoViaApplication.showToast(msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JsonpMsg msg = ParserJsonUtils.parserJson(responseInfo.result);
		if (msg != null && "OK".equals(msg.Code)) {
			RenvoViaApplication.showToast("转发成功");
			activity.finish();
		} else if (msg != null) {
			RenvoViaApplication.showToast(msg.Message);
		}
	}
}
