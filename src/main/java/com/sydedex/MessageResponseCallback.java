/*
 * Adapts an HTTP callback to the call listener: success passes the response body, failure passes
 * null, and both forward the original message and its isAtMsg flag.
 */
package com.sydedex;

import com.easemob.chat.EMMessage;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class MessageResponseCallback implements MyBaseCallBack {

	final CallListener owner;
	private final EMMessage message;
	private final boolean isAtMsg;

	MessageResponseCallback(CallListener callListener, EMMessage emMessage,
			boolean isAtMsg) {
		owner = callListener;
		this.message = emMessage;
		this.isAtMsg = isAtMsg;
	}

	@Override
	public void onFailure(HttpException e1, String msg) {
		// Failure details are dropped, so handleResponse must accept a null body.
		owner.handleResponse(null, message, isAtMsg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		owner.handleResponse(response.result, message, isAtMsg);
	}
}
