/*
 * Click handler for a seller row's avatar. It delegates to SellerAdapter.openSellerDetail with the
 * row position fixed at construction.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class SellerAvatarClickListener implements OnClickListener {

	final SellerAdapter adapter;

	private final int position;

	SellerAvatarClickListener(SellerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
 
	@Override
	public void onClick(View v) {
		adapter.openSellerDetail(position);
	}

}
