/*
 * Handles the server's answer to a posted reply. A network failure shows the library's message. An
 * OK code shows success, sets result -101 and closes the screen, and any other code shows the
 * server's message.
 */
package com.renvovia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.http.BaseRequest;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.ParserJsonUtils;

/** The answer to a reply: done, back to the comments with result -101 so they reload. */
class ReplyPostListener implements BaseRequest.MyBaseCallBack {
	final MyReplyActivity activity;

	ReplyPostListener(MyReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		RenvoViaApplication.showToast(msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JsonpMsg msg = ParserJsonUtils.parserJson(responseInfo.result);
		if (msg != null && "OK".equals(msg.Code)) {
			RenvoViaApplication.showToast("回复成功");
			activity.setResult(-101);
			activity.finish();
		} else if (msg != null) {
			RenvoViaApplication.showToast(msg.Message);
		}
	}
}
