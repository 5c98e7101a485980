/*
 * Click handler for a view in SolorDetailActivity. It starts MyAttentionActivity using that
 * activity both as the intent's context and as the launcher, and puts no extras on the intent.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens MyAttentionActivity. Unlike the case and evaluation listeners, it passes no accountSN
 * extra.
 */
class OpenMyAttentionClickListener implements View.OnClickListener {
	final SolorDetailActivity activity;

	OpenMyAttentionClickListener(SolorDetailActivity solordetailactivity) {
		super();
		activity = solordetailactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, com.renvovia.activity.MyAttentionActivity.class);
		activity.startActivity(intent);
	}
}
