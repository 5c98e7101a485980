/*
 * Opens ServerListActivity for one category tab of SellerPager. It passes the tab's index as the
 * position extra, and that index follows the order of the CateXs list shown in the tab row.
 */
package com.renvovia.pager;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.renvovia.activity.ServerListActivity;

class CateXClickListener implements OnClickListener {

	final SellerPager pager;
	private final int position;

	CateXClickListener(SellerPager pager,int position) {
		this.pager = pager;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pager.context, ServerListActivity.class);
		intent.putExtra("position", position);
		pager.context.startActivity(intent);
	}

}
