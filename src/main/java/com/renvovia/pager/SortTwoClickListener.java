/*
 * On click, calls openNews on the adapter's pager with this listener's sortType and a fixed second
 * argument of 2.
 */
package com.renvovia.pager;

import android.view.View;

class SortTwoClickListener implements View.OnClickListener {

	final NewsListAdapter tabHost;

	private final int sortType;

	SortTwoClickListener(NewsListAdapter adapter, int sortType) {
		this.tabHost = adapter;
		this.sortType = sortType;
	}

	@Override
	public void onClick(View v) {
		tabHost.pager.openNews(sortType, 2);
	}

}
