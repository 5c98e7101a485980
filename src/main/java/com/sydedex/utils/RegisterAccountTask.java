package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.SharedPreferencesUtil;

/**
 * Creates the server account from the stored AccountSN and HXPass values. The network is checked
 * on the worker thread itself.
 */
class RegisterAccountTask implements Runnable {
	private final Context context;
	private final String st1;
	private final String st2;
	private final String st3;
	private final String st4;
	private final String st5;

	RegisterAccountTask(Context context, String st1, String st2, String st3, String st4, String st5) {
		this.context = context;
		this.st1 = st1;
		this.st2 = st2;
		this.st3 = st3;
		this.st4 = st4;
		this.st5 = st5;
	}

	@Override
	public void run() {
		try {

			// With no network, nothing is reported to the UI thread.
			if (!NetUtils.isNetworkConnected(context)) {
				LogUtils.i("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01");
			} else {
				LogUtils.i((new StringBuilder("\u73af\u4fe1\uff1a\u6ce8\u518c\u65f6\u7528\u6237\u540d"))
						.append(
								SharedPreferencesUtil.getString(context,
										"AccountSN", null)).toString());
				EMChatManager.getInstance().createAccountOnServer(
						SharedPreferencesUtil.getString(context,
								"AccountSN", null),
						SharedPreferencesUtil.getString(context, "HXPass",
								null));
				((Activity) context).runOnUiThread(new LogMessageTask(this, st1));
			}
		} catch (final EaseMobException e) {
			((Activity) context).runOnUiThread(new LogRegisterErrorTask(this, e, st2, st3, st4, st5));
		}

	}
}
