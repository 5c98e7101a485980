/*
 * Wraps the caller's EMCallBack for a logout. On success it clears the CallManager's contacts
 * before forwarding, so the caller already sees them gone. Errors and progress pass straight
 * through and leave the contacts alone.
 */
package com.sydedex;

import com.easemob.EMCallBack;

/**
 * Forgets the contacts once the chat logout went through, then tells the caller's callback, if any.
 */
class LogoutCallback implements EMCallBack {
	private final CallManager manager;
	private final EMCallBack callback;

	LogoutCallback(CallManager manager, EMCallBack callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		manager.setContacts(null);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String message) {
		if (callback != null) {
			callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (callback != null) {
			callback.onProgress(progress, status);
		}
	}
}
