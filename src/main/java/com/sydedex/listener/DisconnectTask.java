/*
 * Handles a lost chat connection on the UI thread and picks its action by error code. For the
 * removed-user and other-device codes it logs out and finishes the activity when the page tag is
 * PersonnelManage, Chat or PlannerData. For any other code it logs out; on the PersonnelManage
 * page it also shows the server-error text or the offline text, depending on network state.
 * ConnectionListener resolves both message strings before posting this task.
 */
package com.sydedex.listener;

import android.app.Activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.PersonnelManageActivity;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;

/**
 * Runs on the UI thread after a disconnect. Every branch first logs out of chat through
 * logout(null).
 */
class DisconnectTask implements Runnable {
	final ConnectionListener listener;

	/**
	 * The raw code from onDisconnected; only -1023 and -1014 have their own branches.
	 */
	private final int error;
	private final String serverErrorMessage;
	private final String offlineMessage;

	DisconnectTask(ConnectionListener listener,int error, String serverErrorMessage,String offlineMessage) {
		this.listener = listener;
		this.error = error;
		this.serverErrorMessage = serverErrorMessage;
		this.offlineMessage = offlineMessage;
	}

	@Override
	public void run() {
		// 用户被移除
		if (error == -1023) {

			LogUtils.i(listener.pageTag + "环信用户被移除");

			RenvoViaApplication.getInstance().logout(null);

			if ("PersonnelManage".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
			if ("Chat".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
			if ("PlannerData".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
		// 帐号在其它设备上登陆
		} else if (error == -1014) {

			LogUtils.i(listener.pageTag + "环信用户在其它设备上登陆");

			// Only this branch shows a toast before logging out.
			RenvoViaApplication.showToast("帐号在其它设备上登陆聊天");

			RenvoViaApplication.getInstance().logout(null);

			if ("PersonnelManage".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
			if ("Chat".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
			if ("PlannerData".equals(listener.pageTag)) {
				((Activity) listener.context).finish();
			}
		} else {

			LogUtils.i(listener.pageTag + "环信与服务器断开,");

			RenvoViaApplication.getInstance().logout(null);

			if ("PersonnelManage".equals(listener.pageTag)) {
				// A connected network points to a server-side fault, so the server-error text is
				// shown; with no network the offline text is shown.
				if (NetUtils.isNetworkConnected(listener.context)) {
					PersonnelManageActivity.instance.countText
							.setText(serverErrorMessage);
					LogUtils.i(serverErrorMessage);
				} else {
					PersonnelManageActivity.instance.countText
							.setText(offlineMessage);
					LogUtils.i(offlineMessage);
				}
			}
		}

	}
}
