/*
 * Asks PublishDynamicActivity to take a photo with the camera, then dismisses the camera-or-album
 * popup.
 */
package com.renvovia;

import android.view.View;

/** Takes a photo with the camera. */
class PickCameraListener implements View.OnClickListener {
	final PublishDynamicActivity activity;

	PickCameraListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.takePhoto();
		activity.photoPopup.dismiss();
	}
}
