/*
 * Posted to the UI thread once InviteContactsTask has gone through its whole list, and logs the
 * success text read from resources.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.tool.LogUtils;
import com.renvovia.R;

class LogInviteSuccessTask implements Runnable {
	final InviteContactsTask outer;
	private final Context context;

	LogInviteSuccessTask(InviteContactsTask outer, Context context) {
		this.outer = outer;
		this.context = context;
	}

	@Override
	public void run() {
		LogUtils.i(context.getResources().getString(R.string.invite_contacts_success));
	}
}
