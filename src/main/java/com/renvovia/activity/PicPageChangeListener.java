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
	public void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	/**
	 * The title shows the 1-based page number followed by "/", so page 0 shows "1/". The note
	 * scrolls back to the top before its new text is set.
	 */
	@Override
	public void onPageSelected(int paramInt) {
		activity.titleView.setText(new StringBuilder(String
				.valueOf(paramInt + 1)).append("/").toString());
		activity.noteView.scrollTo(0, 0);
		this.activity.noteView
				.setText(this.activity.images
						.get(paramInt).getNote());
	}
}
