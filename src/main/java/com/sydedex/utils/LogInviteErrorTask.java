/*
 * Posted to the UI thread when one invitation fails; it reads the failure text from resources
 * through the stored context when it runs.
 */
package com.sydedex.utils;

import android.content.Context;

import com.renvovia.tool.LogUtils;
import com.renvovia.R;

class LogInviteErrorTask implements Runnable {
	final InviteContactsTask outer;
	private final Context context;

	LogInviteErrorTask(InviteContactsTask outer, Context context) {
		this.outer = outer;
		this.context = context;
	}

	@Override
	public void run() {
		LogUtils.i(context.getResources().getString(R.string.invite_contacts_failure));
	}
}
