/*
 * Toggles the case detail overlay on each photo tap: isLoaded records whether contentLayout and
 * bottomLayout are shown, and every tap flips both views and the flag together so they stay in
 * step.
 */
package com.renvovia.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class CasePhotoTapListener implements OnPhotoTapListener {

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (!activity.isLoaded) {

			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.isLoaded = true;
		} else {

			activity.contentLayout.setVisibility(View.INVISIBLE);
			activity.bottomLayout.setVisibility(View.INVISIBLE);
			activity.isLoaded = false;
		}

	}
	
	CasePhotoTapListener(CaseDetailActivity activity) {
		this.activity = activity;
	}
final CaseDetailActivity activity;
}
