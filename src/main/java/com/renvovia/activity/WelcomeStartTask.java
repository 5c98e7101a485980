/*
 * Chooses where the app goes after the welcome screen. On the first launch it sets the
 * app_is_first preference to false and opens GuideActivity. Later launches first load saved groups
 * and conversations into memory when a chat user is logged in, then open LoginActivity. The
 * welcome activity is finished in both cases.
 */
package com.renvovia.activity;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.sydedex.CallManager;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.SharedPreferencesUtil;

class WelcomeStartTask implements Runnable {
	WelcomeStartTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent;
		boolean isFirst = SharedPreferencesUtil.getBoolean(activity,
				"app_is_first", true);
		if (isFirst) {

			SharedPreferencesUtil.saveBoolean(activity,
					"app_is_first", false);
			intent = new Intent(activity, GuideActivity.class);

			activity.startActivity(intent);

		} else {
			if (CallManager.getInstance().isLoggedIn()) {
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
				LogUtils.i("从本地数据库加载群组及聊天记录到内存的操作");
			}
			LogUtils.i("进入主界面");
			intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();

		}
		activity.finish();
	}

final WelcomeActivity activity;
}
