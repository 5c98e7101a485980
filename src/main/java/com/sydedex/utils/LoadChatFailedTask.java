/*
 * Posted by LoginCallback when loading groups, conversations or contacts fails after login; it
 * logs a fixed line.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

class LoadChatFailedTask implements Runnable {
	final LoginCallback outer;

	LoadChatFailedTask(LoginCallback outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		LogUtils.i("\u52a0\u8f7d\u804a\u5929\u5931\u8d25");
	}
}
