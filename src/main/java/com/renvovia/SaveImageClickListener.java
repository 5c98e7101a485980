/*
 * Saves the ImageView captured when the listener was created, then closes the popup; since the
 * image is fixed per listener, each different picture needs its own listener.
 */
package com.renvovia;

import android.view.View;
import android.widget.ImageView;

/** Saves the long-pressed picture and closes the popup. */
class SaveImageClickListener implements View.OnClickListener {
	final TalkPictureDetailActivity activity;
	final ImageView image;

	SaveImageClickListener(TalkPictureDetailActivity activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public void onClick(View v) {
		activity.saveImage(image);
		activity.popupWindow.dismiss();
	}
}
