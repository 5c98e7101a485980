/*
 * Toggles the top and bottom bars of the picture viewer on each tap of the photo; the activity's
 * loaded flag remembers whether they are shown.
 */
package com.renvovia.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图点击事件
 * 
 * 
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

	private PicListDetailActivity activity;

	PhotoTapListener(PicListDetailActivity picListDetailActivity) {
		activity = picListDetailActivity;
	}

	@Override
	public void onPhotoTap(View view, float x,
			float y) {
		if (!activity.loaded) {
			this.activity.topBarLayout.setVisibility(View.VISIBLE);
			this.activity.bottomBarLayout.setVisibility(View.VISIBLE);
			activity.loaded = true;
		} else {
			// INVISIBLE keeps the bars' layout space, so the photo does not shift.
			this.activity.topBarLayout.setVisibility(View.INVISIBLE);
			this.activity.bottomBarLayout.setVisibility(View.INVISIBLE);
			activity.loaded = false;
		}
	}
}
