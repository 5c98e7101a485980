/*
 * Avatar click handler for a comment row that keeps the row position and passes it to
 * PlotCentAdapter.openDetail, which picks the profile screen.
 */
package com.renvovia.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class DetailClickListener implements OnClickListener {
	private final int position;
	final PlotCentAdapter adapter;

	DetailClickListener(PlotCentAdapter adapter, int position) {
		this.adapter =adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}

}
