/*
 * Sends a contact invitation with a fixed message to username through EMContactManager unless the
 * name is already among the contact names. After sending, it posts AddFriendSuccessTask to the UI
 * thread; any exception posts AddFriendFailTask instead, so the context must be an Activity.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactManager;
import com.renvovia.tool.LogUtils;

class AddFriendTask implements Runnable {
	private final String username;
	private final Context context;

	AddFriendTask(String username, Context context) {
		this.username = username;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			// Appending "" turns a null username into the text "null" for this check.
			if (!EMContactManager.getInstance().getContactUserNames().contains(username + "")) {
				EMContactManager.getInstance().addContact(username, "邀请您加为好友");
				LogUtils.i("邀请:" + username + "加为好友");
				((Activity) context).runOnUiThread(new AddFriendSuccessTask(AddFriendTask.this, context));
			} else {
				LogUtils.i("已经是好友，不需再次发送请求");
			}
		} catch(Exception e) {
			e.printStackTrace();
			((Activity) context).runOnUiThread(new AddFriendFailTask(AddFriendTask.this, context));

		}
	}

}
