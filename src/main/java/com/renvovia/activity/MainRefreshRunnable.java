/*
 * Logs, then calls the main activity's refreshUnreadCount on whichever thread runs this Runnable.
 */
package com.renvovia.activity;

import com.renvovia.tool.LogUtils;

class MainRefreshRunnable implements Runnable {

	final MainActivity activity;

	MainRefreshRunnable(MainActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void run() {

		LogUtils.i("转到UI线程-刷新未读数据");
		activity.refreshUnreadCount();
	}

}
