/*
 * Click handler for one recommended row. It calls SolorAdapter.openSolorDetail with the position
 * captured when the row was built.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class SolorItemClickListener implements OnClickListener {

	final SolorAdapter adapter;

	private final int position;

	SolorItemClickListener(SolorAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openSolorDetail(position);
	}

}
