/*
 * On click, opens the detail of the first seller (slot 0) in the stored row by calling the pager's
 * openSellerDetail through the adapter.
 */
package com.renvovia.pager;

import android.view.View;
import android.view.View.OnClickListener;

 class SellerRowFirstClickListener implements OnClickListener {
        final SellerListAdapter adapter;
        private final int position;

        SellerRowFirstClickListener(SellerListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

		@Override
		public void onClick(View v) {
			adapter.pager.openSellerDetail(position,0);
		}
    }
