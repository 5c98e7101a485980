/*
 * Shows the guide's enter button only on the last page and attaches a login click listener to it
 * there; every other page hides the button. With four page images, only position 3 shows it.
 */
package com.renvovia.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class GuidePageChangeListener implements OnPageChangeListener {

	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		if (position == activity.pageImages.size() - 1) {
			activity.enterButton.setVisibility(View.VISIBLE);
			activity.enterButton.setOnClickListener(new GuideLoginClickListener(this));
		} else {
			activity.enterButton.setVisibility(View.GONE);
		}
	}

}
