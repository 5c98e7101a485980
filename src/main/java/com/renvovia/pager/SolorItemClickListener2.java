package com.renvovia.pager;

import android.view.View;

/**
 * Opens the detail page for the position fixed when the row was built.
 */
class SolorItemClickListener2 implements View.OnClickListener {
	final SolorSearchAdapter adapter;

	private final int position;

	SolorItemClickListener2(SolorSearchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.pager.openDetail(position);
	}
}
