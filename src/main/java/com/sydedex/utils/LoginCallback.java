/*
 * Handles the result of the chat login started by ChatHelper.loginToChat. On success it copies the
 * account and password from preferences into the application, loads local groups and
 * conversations, then syncs contacts, blacklist and groups. If any of these throws,
 * LoadChatFailedTask is posted and the nick update is skipped. Otherwise LoginSuccessTask is
 * posted and the display name is set from the stored alias. Errors post LoginFailedTask with the
 * SDK's message.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.SharedPreferencesUtil;

class LoginCallback implements EMCallBack {
	private final Context context;

	LoginCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onError(int code, String message) {
		((Activity) context).runOnUiThread(new LoginFailedTask(this,
				message));
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	/**
	 * 登陆成功回调函数
	 */
	@Override
	public void onSuccess() {
		RenvoViaApplication.getInstance().setChatUser(
				SharedPreferencesUtil.getString(context, "AccountSN",
						null));
		RenvoViaApplication.getInstance().setChatToken(
				SharedPreferencesUtil.getString(context, "HXPass", null));
		try {
			// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
			EMGroupManager.getInstance().loadAllGroups();
			EMChatManager.getInstance().loadAllConversations();
			// 处理好友和群组
			ChatHelper.syncContacts(context);

			LogUtils.i("\u73af\u4fe1\u767b\u9646\u6210\u529f");
			LogUtils.i((new StringBuilder("\u73af\u4fe1\u7528\u6237\u540d:"))
					.append(
							SharedPreferencesUtil.getString(context,
									"AccountSN", null)).toString());
			((Activity) context).runOnUiThread(new LoginSuccessTask(this));
		} catch (Exception e) {
			e.printStackTrace();

			((Activity) context).runOnUiThread(new LoadChatFailedTask(this));
			return;
		}
		// update current user's display name
		String aliasName = SharedPreferencesUtil.getString(context,
				"AliasName", null);
		// With no alias stored, the nick is left as it is; a failed update is only logged.
		if (aliasName == null) {
			return;
		}
		boolean updatenick = EMChatManager.getInstance()
				.updateCurrentUserNick(aliasName.trim());
		if (!updatenick) {
			Log.e("LoginActivity", "update current user nick fail");
		}

	}
}
