/*
 * Dismisses the activity's popupWindow on click; the popup must already exist on the activity
 * before the first tap.
 */
package com.renvovia;

import android.view.View;

/** Closes the save popup. */
class PopupCancelClickListener implements View.OnClickListener {
	final TalkPictureDetailActivity activity;

	PopupCancelClickListener(TalkPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
