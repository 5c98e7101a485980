/*
 * Opens CustomerEvaluationActivity from SolorDetailActivity with the activity's accountSN as an
 * extra. It reads accountSN at click time rather than when the listener is built.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class ServiceClickListener implements View.OnClickListener {
	
	final SolorDetailActivity activity;

	ServiceClickListener(SolorDetailActivity solordetailactivity) {
		super();
		activity = solordetailactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, com.renvovia.activity.CustomerEvaluationActivity.class);
		intent.putExtra("accountSN", activity.accountSN);
		activity.startActivity(intent);
	}
}
