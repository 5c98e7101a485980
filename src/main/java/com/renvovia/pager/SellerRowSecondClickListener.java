/*
 * On click, opens the detail of the second seller (slot 1) in the stored row through the adapter's
 * pager.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class SellerRowSecondClickListener implements OnClickListener {
    final SellerListAdapter adapter;
    private final int position;

    SellerRowSecondClickListener(SellerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		adapter.pager.openSellerDetail(position,1);
	}
}
