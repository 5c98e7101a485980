/*
 * Runs on the UI thread after AddFriendTask hits an exception, reading the failure string resource
 * and logging a message.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.R;
import com.renvovia.tool.LogUtils;

class AddFriendFailTask implements Runnable {

	private final Context context;
	AddFriendFailTask(AddFriendTask task, Context context) {
		this.context = context;
	}

	public void run() {
		context.getResources().getString(R.string.Request_add_buddy_failure);
		LogUtils.i("请求添加好友失败");
	}
}
