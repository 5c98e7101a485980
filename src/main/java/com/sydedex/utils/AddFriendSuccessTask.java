/*
 * Runs on the UI thread after AddFriendTask sends an invitation, reading the success string
 * resource and logging a message.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.R;
import com.renvovia.tool.LogUtils;

class AddFriendSuccessTask implements Runnable {

	private final Context context;

	AddFriendSuccessTask(AddFriendTask task, Context context) {
		this.context = context;

	}

	public void run() {
		context.getResources().getString(R.string.send_successful);
		LogUtils.i("发送请求成功,等待对方验证");
	}
}
