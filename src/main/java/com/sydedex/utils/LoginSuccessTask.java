/*
 * When run, it writes one fixed line to the log and does nothing more.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

/**
 * Runs on the UI thread once the chat login, loading and contact sync went through.
 */
class LoginSuccessTask implements Runnable {
	final LoginCallback outer;

	LoginSuccessTask(LoginCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		LogUtils.i("\u804a\u5929\u52a0\u8f7d\u5b8c\u6210");
	}
}
