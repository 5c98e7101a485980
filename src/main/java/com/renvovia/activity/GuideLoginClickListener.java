/*
 * Leaves the guide for the login screen, finishing the guide activity so that back navigation does
 * not return to it.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class GuideLoginClickListener implements View.OnClickListener {

	final GuidePageChangeListener pageListener;

	GuideLoginClickListener(GuidePageChangeListener parentPageListener) {
		this.pageListener = parentPageListener;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pageListener.activity, LoginActivity.class);
		pageListener.activity.startActivity(intent);
		pageListener.activity.finish();
	}
}
