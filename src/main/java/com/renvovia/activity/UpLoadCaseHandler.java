/*
 * Receives refresh messages from UpLoadCaseRefreshTask; what == 1 makes the activity's
 * photoAdapter redraw, and all other codes are ignored.
 */
package com.renvovia.activity;

import android.os.Handler;
import android.os.Message;

class UpLoadCaseHandler extends Handler {
	UpLoadCaseHandler(UpLoadCaseAdapter adapter) {
		this.adapter = adapter;
	}

	final UpLoadCaseAdapter adapter;

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.activity.photoAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
