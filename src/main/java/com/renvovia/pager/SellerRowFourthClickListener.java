/*
 * On click, opens the detail of the fourth seller (slot 3) in the stored row through the adapter's
 * pager.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

class SellerRowFourthClickListener implements OnClickListener {
    final SellerListAdapter adapter;
    private final int position;

    SellerRowFourthClickListener(SellerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		adapter.pager.openSellerDetail(position,3);
	}
}
