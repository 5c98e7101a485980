/*
 * Opens TalkPictureDetailActivity's save popup for the picture view that was long-pressed.
 */
package com.renvovia;

import android.view.View;
import android.widget.ImageView;

/** A long press on a picture offers to save it. */
class PhotoLongClickListener implements View.OnLongClickListener {
	final TalkPictureDetailActivity activity;

	PhotoLongClickListener(TalkPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showSavePopup((ImageView) v);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
