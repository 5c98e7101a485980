/*
 * Calls the activity's takePhoto, then dismisses the photo popup and clears its layout animation.
 */
package com.renvovia.activity;

import android.view.View;

class EvalutionSubmitClickListener implements View.OnClickListener {

	final EvalutionSolorActivity activity;

	EvalutionSubmitClickListener(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void onClick(View v) {
		activity.takePhoto();
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
