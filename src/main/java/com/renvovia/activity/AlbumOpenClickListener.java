/*
 * Opens the photo album screen from the evaluation page's photo popup, then dismisses that popup
 * and clears any animation left on the popup's layout.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

class AlbumOpenClickListener implements View.OnClickListener {

	final EvalutionSolorActivity activity;

	AlbumOpenClickListener(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity.context,AlbumActivity.class);
		activity.startActivity(intent);
		activity.photoPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
