/*
 * Keeps one indicator dot per picture in step with the ViewPager: on each page selection the
 * selected page's dot gets the colored oval and every other dot gets the plain one. Scroll events
 * are ignored.
 */
package com.renvovia;

import android.support.v4.view.ViewPager;

/** Marks the dot of the page shown. */
class PicturePageChangeListener implements ViewPager.OnPageChangeListener {
	final TalkPictureDetailActivity activity;

	PicturePageChangeListener(TalkPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset on each selection, so the previously marked dot goes back to the
		// plain oval.
		for (int i = 0; i < activity.indicatorViews.size(); i++) {
			activity.indicatorViews.get(i).setBackgroundResource(
					i == position ? R.drawable.indicater_oval_color : R.drawable.indicater_oval);
		}
	}
}
