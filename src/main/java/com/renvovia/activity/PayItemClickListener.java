/*
 * Starts an Alipay payment for PayActivity's order when a payment channel row is tapped, after a
 * network check. The tapped position is passed as the channel, together with the order id, product
 * and cost.
 */
package com.renvovia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.pay.AliPay;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.NetUtils;

/**
 * 支付点击事件
 * 
 * 
 */
class PayItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	private PayActivity activity;

	PayItemClickListener(PayActivity payActivity) {
		activity = payActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		if (!NetUtils.isNetworkConnected(activity.context)) {
			RenvoViaApplication.showToast("网络异常，请检查网络！");
			return;
		}
		// The last argument takes fromMyOrder if non-empty, else fromOrderDetail, else an empty
		// string; TextUtils.isEmpty also treats null as empty.
		if (!TextUtils.isEmpty(this.activity.fromMyOrder))
			new AliPay(this.activity.context, this.activity.orderId,
					this.activity.product, this.activity.cost, paramInt,
					this.activity.fromMyOrder).pay();
		else if (!TextUtils.isEmpty(this.activity.fromOrderDetail))
			new AliPay(this.activity.context, this.activity.orderId,
					this.activity.product, this.activity.cost, paramInt,
					this.activity.fromOrderDetail).pay();
		else
			new AliPay(this.activity.context, this.activity.orderId,
					this.activity.product, this.activity.cost, paramInt, "")
					.pay();
	}
}
