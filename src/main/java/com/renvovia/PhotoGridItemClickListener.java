/*
 * Reacts to a tap on a cell of the photo grid. The cell whose position equals the photo count
 * opens the camera-or-album popup at the bottom of rootView, and any other cell opens
 * GalleryActivity at that photo.
 */
package com.renvovia;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

/** The "add" cell offers camera or album; a photo opens in the gallery. */
class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
	final PublishDynamicActivity activity;

	PhotoGridItemClickListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With 8 photos no cell has this position, so the popup cannot open.
		if (position == Bimp.tempSelectBitmap.size()) {
			activity.photoPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
		} else {
			Intent intent = new Intent(activity, GalleryActivity.class);
			intent.putExtra("position", "1");
			intent.putExtra("ID", position);
			activity.startActivity(intent);
		}
	}
}
