package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

/**
 * Logs the registration success string on the UI thread.
 */
class LogMessageTask implements Runnable {
	final RegisterAccountTask outer;
	private final String st1;

	LogMessageTask(RegisterAccountTask outer, String st1) {
		this.outer = outer;
		this.st1 = st1;
	}

	@Override
	public void run() {
		LogUtils.i(st1);
	}
}
