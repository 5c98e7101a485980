/*
 * Callback for logging out through the Easemob chat SDK. On success it starts LoginActivity in a
 * new, cleared task and finishes the host activity, so Back cannot return to the signed-in
 * screens. On error it shows the SDK's message; progress is ignored.
 */
package com.renvovia.fragment;

import android.app.Activity;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.LoginActivity;

/**
 * 退出登录回调：聊天退出后回到登录页，并关闭主界面
 */
class LogoutCallback implements EMCallBack {
	final HomeFragment fragment;

	LogoutCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
		// Needs fragment.context to be an Activity; any other Context fails this cast.
		Activity activity = (Activity) fragment.context;
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onError(int code, String message) {
		RenvoViaApplication.showToast(message);
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
