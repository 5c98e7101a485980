/*
 * Decline action in the update dialog: it continues the welcome flow through enterAfterDelay, then
 * dismisses updateDialog.
 */
package com.renvovia.activity;

import android.view.View;

class WelcomeDismissClickListener implements View.OnClickListener {

	@Override
	public void onClick(View arg0) {
		activity.enterAfterDelay();
		activity.updateDialog.dismiss();

	}
	WelcomeDismissClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}
final WelcomeActivity activity;
}
