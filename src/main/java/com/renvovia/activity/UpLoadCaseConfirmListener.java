/*
 * Opens the camera through UpLoadCaseActivity.openCamera, then dismisses the picker popup and
 * clears its layout animation.
 */
package com.renvovia.activity;

import android.view.View;

class UpLoadCaseConfirmListener implements View.OnClickListener {
	final UpLoadCaseActivity activity;

	UpLoadCaseConfirmListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
