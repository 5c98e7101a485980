/*
 * Handles taps on UpLoadCaseActivity's picture grid, whose cells map by index to the entries of
 * Bimp.tempSelectBitmap.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class UpLoadCaseGridItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final UpLoadCaseActivity activity;

	UpLoadCaseGridItemClickListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The cell after the last selected picture opens the picker popup
		if (i == Bimp.tempSelectBitmap.size()) {
			// 80 is Gravity.BOTTOM, so the picker popup appears at the bottom of rootView.
			activity.pickPopup.showAtLocation(activity.rootView, 80, 0, 0);
		} else {
			// Any earlier cell opens GalleryActivity on that picture. It passes the cell index as
			// the ID extra and the string "1" as the position extra.
			Intent intent = new Intent(activity, GalleryActivity.class);
			intent.putExtra("position", "1");
			intent.putExtra("ID", i);
			activity.startActivity(intent);
		}
	}
}
