/*
 * Posted to the UI thread by DeleteFriendTask after a successful delete; it only writes a fixed
 * log line.
 */
package com.sydedex.utils;

import com.renvovia.tool.LogUtils;

class DeleteFriendSuccessTask implements Runnable {
	final DeleteFriendTask outer;

	DeleteFriendSuccessTask(DeleteFriendTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		LogUtils.i("\u73af\u4fe1\uff1a\u597d\u53cb\u5220\u9664\u6210\u529f");
	}
}
