/*
 * Handles taps on the evaluation photo grid. The cell whose index equals the number of selected
 * bitmaps is the add cell, and tapping it shows the photo popup at the bottom of the root view.
 * Tapping any earlier cell opens the gallery screen with the tapped index as the ID extra.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final EvalutionSolorActivity activity;

	GalleryItemClickListener(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == Bimp.tempSelectBitmap.size()) {
			activity.photoPopup.showAtLocation(activity.rootView,
					Gravity.BOTTOM, 0, 0);
		} else {
			Intent intent = new Intent(activity.context,
					GalleryActivity.class);
			intent.putExtra("position", "1");
			intent.putExtra("ID", position);
			activity.startActivity(intent);
		}
	}
}
