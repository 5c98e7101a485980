/*
 * Dismisses the photoPopup of the activity given at construction whenever the view it listens to
 * is clicked.
 */
package com.renvovia;

import android.view.View;

/** Closes the camera-or-album popup. */
class DismissPopupListener implements View.OnClickListener {
	final PublishDynamicActivity activity;

	DismissPopupListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
	}
}
