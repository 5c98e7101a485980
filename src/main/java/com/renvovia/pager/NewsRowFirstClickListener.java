/*
 * Click handler for a news row that calls the adapter's pager openNews with the row position and a
 * fixed 0.
 */
package com.renvovia.pager;

import android.view.View;

class NewsRowFirstClickListener implements View.OnClickListener {
	final NewsListAdapter adapter;

	private final int position;

	NewsRowFirstClickListener(NewsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.pager.openNews(position, 0);
	}

}
