/*
 * For message code 1, refreshes the evaluation activity's photoAdapter on the thread that created
 * this handler; every message, whatever its code, is then passed to the base handleMessage.
 */
package com.renvovia.activity;

import android.os.Handler;
import android.os.Message;

class EvalutionImageGridHandler extends Handler {

	final EvalutionImageGridAdapter adapter;

	EvalutionImageGridHandler(EvalutionImageGridAdapter parentAdapter) {
		this.adapter = parentAdapter;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.activity.photoAdapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
}
