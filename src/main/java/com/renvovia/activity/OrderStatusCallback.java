/*
 * Handles the server reply after an order status change from the order detail screen. On success
 * it sets the order status to 5, flags the shared MyOrderActivity instance to refresh with that
 * status, hides the action layout and primary button, and redraws the detail; a failure is only
 * logged.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.tool.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 通知订单状态变化
 * 
 * 
 */
class OrderStatusCallback implements com.renvovia.http.BaseRequest.MyBaseCallBack {

	final ConfirmDetailListener mConfirmDetailListener;

	OrderStatusCallback(ConfirmDetailListener confirmDetailListener) {
		mConfirmDetailListener = confirmDetailListener;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		mConfirmDetailListener.activity.orderDetail.status = 5;
		// 状态改变信号
		MyOrderActivity.instance.needRefresh = true;
		// Read after the assignment above, so the value passed on is always 5.
		MyOrderActivity.instance.refreshStatus = mConfirmDetailListener.activity.orderDetail.status;

		mConfirmDetailListener.activity.actionLayout.setVisibility(View.GONE);
		mConfirmDetailListener.activity.primaryButton.setVisibility(View.GONE);

		mConfirmDetailListener.activity.showOrderDetail();

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.i("失败");
	}
}
