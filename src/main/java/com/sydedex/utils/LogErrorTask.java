package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

/**
 * Logs the error prefix followed by the exception message. A null message is appended as "null".
 */
class LogErrorTask implements Runnable {
	final AcceptFriendRequestTask outer;
	private final String st3;
	private final Exception e;

	LogErrorTask(AcceptFriendRequestTask outer, String st3, Exception e) {
		this.outer = outer;
		this.st3 = st3;
		this.e = e;
	}

	@Override
	public void run() {
		LogUtils.i((new StringBuilder(String.valueOf(st3))).append(
				e.getMessage()).toString());
	}
}
