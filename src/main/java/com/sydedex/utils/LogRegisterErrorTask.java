package com.sydedex.utils;

import com.easemob.exceptions.EaseMobException;
import com.renvovia.tool.LogUtils;

/**
 * Chooses the log message from the error code. Three specific codes get their own strings, and
 * every other code gets st5 followed by the exception message.
 */
class LogRegisterErrorTask implements Runnable {
	final RegisterAccountTask outer;
	private final EaseMobException e;
	private final String st2;
	private final String st3;
	private final String st4;
	private final String st5;

	LogRegisterErrorTask(RegisterAccountTask outer, EaseMobException e, String st2, String st3, String st4, String st5) {
		this.outer = outer;
		this.e = e;
		this.st2 = st2;
		this.st3 = st3;
		this.st4 = st4;
		this.st5 = st5;
	}

	@Override
	public void run() {
		int errorCode = e.getErrorCode();
		if (errorCode == -1001) {
			LogUtils.i(st2);
		} else if (errorCode == -1015) {
			LogUtils.i(st3);
		} else if (errorCode == -1021) {
			LogUtils.i(st4);
		} else {
			LogUtils.i((new StringBuilder(String.valueOf(st5))).append(
					e.getMessage()).toString());
		}
	}
}
