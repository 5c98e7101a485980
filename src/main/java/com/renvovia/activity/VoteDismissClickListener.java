/*
 * Closes the vote photo popup the same way as cancel does: it dismisses pickPopup, then clears
 * popupLayout's animation.
 */
package com.renvovia.activity;

import android.view.View;

class VoteDismissClickListener implements View.OnClickListener {
	VoteDismissClickListener(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
final VoteActivity activity;
}
