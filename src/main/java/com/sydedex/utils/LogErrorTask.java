/*
 * Runs on the UI thread after accepting an invitation throws, and logs the failure string followed
 * by the exception's message.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

class LogErrorTask implements Runnable {
	final AcceptFriendRequestTask outer;
	private final String refuseWithFailure;
	private final Exception e;

	LogErrorTask(AcceptFriendRequestTask outer, String refuseWithFailure, Exception e) {
		this.outer = outer;
		this.refuseWithFailure = refuseWithFailure;
		this.e = e;
	}

	@Override
	public void run() {
		LogUtils.i((new StringBuilder(String.valueOf(refuseWithFailure))).append(
				e.getMessage()).toString());
	}
}
