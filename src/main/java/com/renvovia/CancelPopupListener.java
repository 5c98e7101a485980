/*
 * Dismisses PublishDynamicActivity's photo popup when its view is tapped; nothing else changes.
 */
package com.renvovia;

import android.view.View;

/** Closes the camera-or-album popup. */
class CancelPopupListener implements View.OnClickListener {
	final PublishDynamicActivity activity;

	CancelPopupListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
	}
}
