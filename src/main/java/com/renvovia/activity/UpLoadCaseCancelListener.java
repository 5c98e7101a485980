/*
 * Closes UpLoadCaseActivity's picker popup without choosing anything: it dismisses the popup and
 * clears the animation on its layout.
 */
package com.renvovia.activity;

import android.view.View;

class UpLoadCaseCancelListener implements View.OnClickListener {
	final UpLoadCaseActivity activity;

	UpLoadCaseCancelListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onClick(View v) {
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
