/*
 * Updates the page index label when the pager settles on a page; the index is zero-based, so page
 * 0 shows "1/" and page 2 shows "3/".
 */
package com.renvovia.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class CasePageChangeListener implements OnPageChangeListener {
	CasePageChangeListener(CaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int arg0) {
		activity.indexView.setText((arg0 + 1) + "/");
		// 翻页时调回顶部
		activity.noteView.scrollTo(0, 0);

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

final CaseDetailActivity activity;
}
