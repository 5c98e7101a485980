/*
 * Posted to the UI thread after the account is created on the server, and logs the success string
 * it was given.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

class LogMessageTask implements Runnable {
	final RegisterAccountTask outer;
	private final String registerSuccess;

	LogMessageTask(RegisterAccountTask outer, String registerSuccess) {
		this.outer = outer;
		this.registerSuccess = registerSuccess;
	}

	@Override
	public void run() {
		LogUtils.i(registerSuccess);
	}
}
