/*
 * Opens the photo AlbumActivity from UpLoadCaseActivity's picker popup, then dismisses the popup
 * and clears its layout animation. The cancel, confirm and dismiss listeners close the popup with
 * the same pair of calls.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

class UpLoadCaseAlbumListener implements View.OnClickListener {
	
	final UpLoadCaseActivity activity;

	UpLoadCaseAlbumListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		activity.startActivity(intent);
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
