/*
 * Opens the seller detail for the position captured when the row was bound, by calling
 * PlanSellerAdapter.openDetail when the row is tapped.
 */
package com.renvovia.fragment;

import android.view.View;

class SellerRowClickListener implements View.OnClickListener {
	SellerRowClickListener(PlanSellerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;
	final PlanSellerAdapter adapter;

	@Override
	public void onClick(View v) {

		adapter.openDetail(position);
	}
}
