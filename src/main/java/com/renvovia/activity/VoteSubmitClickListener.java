/*
 * Camera action in the vote photo popup: it starts the activity's camera flow, then dismisses
 * pickPopup and clears popupLayout's animation.
 */
package com.renvovia.activity;

import android.view.View;

class VoteSubmitClickListener implements View.OnClickListener {
	VoteSubmitClickListener(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openCamera();
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
final VoteActivity activity;
}
