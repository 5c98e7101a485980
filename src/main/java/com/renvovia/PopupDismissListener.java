/*
 * Dismisses the activity's shared popupWindow on any click of the view it is attached to.
 */
package com.renvovia;

import android.view.View;

/** Closes the save popup. */
class PopupDismissListener implements View.OnClickListener {
	final TalkPictureDetailActivity activity;

	PopupDismissListener(TalkPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
