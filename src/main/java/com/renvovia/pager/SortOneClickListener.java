/*
 * On click, calls openNews on the adapter's pager with this listener's sortType and a fixed second
 * argument of 1.
 */
package com.renvovia.pager;

import android.view.View;

class SortOneClickListener implements View.OnClickListener {
	final NewsListAdapter tabHost;

	private final int sortType;

	SortOneClickListener(NewsListAdapter adapter, int sortType) {
		this.tabHost = adapter;
		this.sortType = sortType;
	}

	@Override
	public void onClick(View v) {
		tabHost.pager.openNews(sortType, 1);
	}

}
