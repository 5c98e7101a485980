/*
 * Opens the observer detail for the position captured at bind time, by calling
 * PlanSolorAdapter.openDetail when the row is tapped.
 */
package com.renvovia.fragment;

import android.view.View;

class SolorRowClickListener implements View.OnClickListener {
	SolorRowClickListener(PlanSolorAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;
	final PlanSolorAdapter adapter;

	@Override
	public void onClick(View v) {
		adapter.openDetail(position);
	}
}
