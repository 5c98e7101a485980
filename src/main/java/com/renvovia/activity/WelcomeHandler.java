/*
 * Dispatches welcome-screen message codes: 0, 1 and 2 only log a parse, network or URL error, 3
 * shows the update dialog, and 4 continues through enterAfterDelay; other codes are ignored.
 */
package com.renvovia.activity;

import android.os.Handler;
import android.os.Message;

import com.renvovia.tool.LogUtils;

class WelcomeHandler extends Handler {
	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LogUtils.i("json解析错误");
			break;
		case 1:
			LogUtils.i("网络异常");
			break;
		case 2:
			LogUtils.i("URL错误");
			break;
		case 3:
			LogUtils.i("显示更新对话框");
			activity.showUpdateDialog();
			break;
		case 4:
			LogUtils.i("进入主界面");
			activity.enterAfterDelay();
			break;
		}
	}

final WelcomeActivity activity;
}
