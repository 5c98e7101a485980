/*
 * Updates the picture viewer's title and note when the user swipes to another image; only page
 * selection is handled.
 */
package com.renvovia.activity;

import android.support.v4.view.ViewPager;


/**
 * 图片详情滑动事件
 * 
 * 
 */
class PicPageChangeListener implements ViewPager.OnPageChangeListener {

	private PicListDetailActivity activity;

	PicPageChangeListener(PicListDetailActivity picListDetailActivity) {
		activity = picListDetailActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The title shows the one-based page number; page 0 shows "1/".
		activity.titleView.setText(new StringBuilder(String
				.valueOf(position + 1)).append("/").toString());
		// Scrolled back to the top before the new note is set.
		activity.noteView.scrollTo(0, 0);
		this.activity.noteView
				.setText(this.activity.images
						.get(position).getNote());
	}
}
