/*
 * Main-thread end of VoteGridRefreshTask's messages: what == 1 tells the activity's photoAdapter
 * to redraw, and any other code is ignored.
 */
package com.renvovia.activity;

import android.os.Handler;
import android.os.Message;

class VoteGridHandler extends Handler {
	VoteGridHandler(VoteGridAdapter adapter) {
		this.adapter = adapter;
	}

	final VoteGridAdapter adapter;

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.activity.photoAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}

}
