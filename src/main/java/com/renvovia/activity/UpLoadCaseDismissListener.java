/*
 * Has the same effect as the cancel listener: it dismisses the picker popup and clears the
 * animation on popupLayout, with no other action.
 */
package com.renvovia.activity;

import android.view.View;

class UpLoadCaseDismissListener implements View.OnClickListener {
	final UpLoadCaseActivity activity;

	UpLoadCaseDismissListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onClick(View v) {
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
