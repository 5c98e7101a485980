/*
 * Opens the cancel-order screen for the order shown in OrderDetailActivity, passing the whole
 * order model as an extra.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

/**
 * 取消订单按钮事件
 * 
 * 
 */
class CancelOrderClickListener implements View.OnClickListener {

	private OrderDetailActivity activity;

	CancelOrderClickListener(OrderDetailActivity orderDetailActivity) {
		activity = orderDetailActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				CancleOrderActivity.class);
		intent.putExtra("OrderDetailViewModel", activity.orderDetail);
		// The result comes back to OrderDetailActivity under request code 20.
		activity.startActivityForResult(intent, 20);
	}
}
