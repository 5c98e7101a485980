/*
 * Opens AlbumActivity to pick photos, then dismisses the camera-or-album popup right after
 * starting it, not when the album returns.
 */
package com.renvovia;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

/** Picks photos from the album. */
class PickAlbumListener implements View.OnClickListener {
	final PublishDynamicActivity activity;

	PickAlbumListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AlbumActivity.class));
		activity.photoPopup.dismiss();
	}
}
