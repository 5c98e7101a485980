/*
 * Click handler for a whole seller row. It calls SellerAdapter.openSellerDetail with the position
 * captured when the row was built.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class SellerItemClickListener implements OnClickListener {

	final SellerAdapter adapter;

	private final int position;

	SellerItemClickListener(SellerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.openSellerDetail(position);
	}

}
