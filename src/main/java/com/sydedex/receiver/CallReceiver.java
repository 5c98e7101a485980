/*
 * Handles a broadcast by writing its "from" extra to the log and doing nothing else.
 */
package com.sydedex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvovia.tool.LogUtils;

/**
 * Incoming voice/video calls: the app has no call screen, so a call is only logged.
 */
public class CallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.i("来电:" + intent.getStringExtra("from"));
	}
}
