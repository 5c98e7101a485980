/*
 * Handles taps on MyWalletActivity's list. Only position 0 opens MyOrderActivity and every other
 * row is ignored, so reordering the rows changes which one opens the orders.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 钱包列表点击监听：第一项进入我的订单
 */
class WalletItemClickListener implements AdapterView.OnItemClickListener {
	final MyWalletActivity activity;

	WalletItemClickListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.startActivity(new Intent(activity, MyOrderActivity.class));
		}
	}
}
