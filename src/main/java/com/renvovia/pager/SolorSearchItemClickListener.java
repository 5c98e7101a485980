/*
 * Remembers the adapter and a row position, and on click passes that position to the adapter's
 * pager openDetail.
 */
package com.renvovia.pager;

import android.view.View;

/**
 * Opens the detail page for the position fixed when the row was built.
 */
class SolorSearchItemClickListener implements View.OnClickListener {
	final SolorSearchAdapter adapter;

	private final int position;

	SolorSearchItemClickListener(SolorSearchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.pager.openDetail(position);
	}
}
