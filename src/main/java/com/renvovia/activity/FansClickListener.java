/*
 * Opens MyFansActivity from SolorDetailActivity; unlike the profile and service listeners, it
 * passes no accountSN extra.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class FansClickListener implements android.view.View.OnClickListener {
	final SolorDetailActivity activity;

	FansClickListener(SolorDetailActivity solordetailactivity) {
		super();
		activity = solordetailactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, com.renvovia.activity.MyFansActivity.class);
		activity.startActivity(intent);
	}
}
