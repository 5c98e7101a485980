/*
 * Cancel action for the evaluation screen's photo popup: dismisses the popup and clears its layout
 * animation without picking a photo.
 */
package com.renvovia.activity;

import android.view.View;

class EvalutionCancelClickListener implements View.OnClickListener {

	final EvalutionSolorActivity activity;

	EvalutionCancelClickListener(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void onClick(View v) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
