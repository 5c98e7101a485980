/*
 * Opens the album picker from the vote screen's photo popup, then dismisses pickPopup and clears
 * any animation left running on popupLayout.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

class VoteAlbumClickListener implements View.OnClickListener {
	VoteAlbumClickListener(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		activity.startActivity(intent);
		activity.pickPopup.dismiss();
		activity.popupLayout.clearAnimation();
	}
final VoteActivity activity;
}
