/*
 * Shows the activity's photo popup at the bottom of rootView with no offset; both photoPopup and
 * rootView must be set before the first click.
 */
package com.renvovia;

import android.view.Gravity;
import android.view.View;

/** Offers camera or album. */
class ShowPopupListener implements View.OnClickListener {
	final PublishDynamicActivity activity;

	ShowPopupListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
	}
}
