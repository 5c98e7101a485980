/*
 * A tap anywhere on the picture finishes TalkPictureDetailActivity, whatever the tap's x and y.
 */
package com.renvovia;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/** A tap on a picture closes the pictures. */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	final TalkPictureDetailActivity activity;

	PhotoTapListener(TalkPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		activity.finish();
	}
}
