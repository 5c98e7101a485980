/*
 * Deletes one contact on a worker thread. If the name is in the SDK's contact list, it is removed
 * on the server, then from the local UserDao table and the application's contact map, and
 * DeleteFriendSuccessTask is posted to the UI thread. Any exception posts ShowDeleteErrorTask to
 * toast the error string. A name that is not a contact is only logged.
 */
package com.sydedex.utils;

import android.app.Activity;
import android.content.Context;

import com.easemob.chat.EMContactManager;
import com.sydedex.db.UserDao;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;

class DeleteFriendTask implements Runnable {
	private final String username;
	private final Context context;
	private final String errorMessage;

	DeleteFriendTask(String username, Context context, String errorMessage) {
		this.username = username;
		this.context = context;
		this.errorMessage = errorMessage;
	}

	@Override
	public void run() {
		// String.valueOf turns a null username into "null", so the lookup is never given null.
		String myuserid = (new StringBuilder(String.valueOf(username))).toString();
		try {
			if (EMContactManager.getInstance().getContactUserNames()
					.contains(myuserid)) {
				LogUtils.i("\u73af\u4fe1\uff1a\u597d\u53cb\u5220\u9664\u4e2d...");
				EMContactManager.getInstance().deleteContact(username);
				UserDao delete = new UserDao(context);
				delete.deleteContact(username);
				RenvoViaApplication.getInstance().getContactMap()
						.remove(username);
				((Activity) context).runOnUiThread(new DeleteFriendSuccessTask(this));
			} else {
				LogUtils.i("\u4f60\u4eec\u4e0d\u662f\u597d\u53cb\uff0c\u65e0\u9700\u505a\u5220\u9664\u597d\u53cb\u64cd\u4f5c");
			}
		} catch (Exception e) {
			((Activity) context).runOnUiThread(new ShowDeleteErrorTask(this, errorMessage));
			LogUtils.i("\u73af\u4fe1\uff1a\u597d\u53cb\u5220\u9664\u51fa\u9519");
		}

	}
}
