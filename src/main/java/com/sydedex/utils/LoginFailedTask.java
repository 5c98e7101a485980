/*
 * Posted to the UI thread by LoginCallback.onError, and logs a fixed prefix followed by the SDK's
 * error message.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

class LoginFailedTask implements Runnable {
	final LoginCallback outer;
	private final String message;

	LoginFailedTask(LoginCallback outer, String message) {
		this.outer = outer;
		this.message = message;
	}

	@Override
	public void run() {
		LogUtils.i((new StringBuilder("\u767b\u9646\u804a\u5929\u5931\u8d25"))
				.append(message).toString());
	}
}
