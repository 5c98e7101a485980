/*
 * Creates the chat account on the server from the AccountSN and HXPass values in shared
 * preferences, so saveAccountInfo must have stored them first. It runs on the worker thread
 * started by ChatHelper.registerAccount and checks the network itself, logging and stopping when
 * offline. On success, LogMessageTask logs the success string on the UI thread. An
 * EaseMobException posts LogRegisterErrorTask, which picks a failure string from the error code.
 * The context must be an Activity for both posts.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.SharedPreferencesUtil;

class RegisterAccountTask implements Runnable {
	private final Context context;
	private final String registerSuccess;
	private final String networkAnomalies;
	private final String userAlreadyExists;
	private final String registrationFailedWithoutPermission;
	private final String registerFailed;

	RegisterAccountTask(Context context, String registerSuccess, String networkAnomalies, String userAlreadyExists, String registrationFailedWithoutPermission, String registerFailed) {
		this.context = context;
		this.registerSuccess = registerSuccess;
		this.networkAnomalies = networkAnomalies;
		this.userAlreadyExists = userAlreadyExists;
		this.registrationFailedWithoutPermission = registrationFailedWithoutPermission;
		this.registerFailed = registerFailed;
	}

	@Override
	public void run() {
		try {

			if (!NetUtils.isNetworkConnected(context)) {
				LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
			} else {
				LogUtils.i((new StringBuilder("\u73af\u4fe1\uff1a\u6ce8\u518c\u65f6\u7528\u6237\u540d"))
						.append(
								SharedPreferencesUtil.getString(context,
										"AccountSN", null)).toString());
				// This is a blocking server call; success is posted only after it returns without
				// throwing.
				EMChatManager.getInstance().createAccountOnServer(
						SharedPreferencesUtil.getString(context,
								"AccountSN", null),
						SharedPreferencesUtil.getString(context, "HXPass",
								null));
				((Activity) context).runOnUiThread(new LogMessageTask(this, registerSuccess));
			}
		} catch (final EaseMobException e) {
			((Activity) context).runOnUiThread(new LogRegisterErrorTask(this, e, networkAnomalies, userAlreadyExists, registrationFailedWithoutPermission, registerFailed));
		}

	}
}
