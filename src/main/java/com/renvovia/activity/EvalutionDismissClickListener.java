/*
 * Closes the evaluation screen's photo popup and clears its layout animation, doing the same as
 * the cancel listener.
 */
package com.renvovia.activity;

import android.view.View;

class EvalutionDismissClickListener implements View.OnClickListener {

	final EvalutionSolorActivity activity;

	EvalutionDismissClickListener(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void onClick(View v) {
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
