/*
 * Handles the server reply to the payment-success report sent by PayHandler. A failure is only
 * logged. On success, activityFlag picks the screen whose static instance gets needRefresh set and
 * refreshStatus set to 3; any other flag changes nothing.
 */
package com.alipay.pay;

import com.renvovia.activity.MyOrderActivity;
import com.renvovia.activity.OrderDetailActivity;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PayStatusCallback implements MyBaseCallBack
{
	final PayHandler	handler;

	PayStatusCallback(PayHandler paySuccessHandler)
	{
		this.handler = paySuccessHandler;
	}

	@Override
	public void onFailure(HttpException error, String msg)
	{
		LogUtils.i("状态更改操失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		LogUtils.i("状态更改成功");
		// activityFlag must be non-null and the matching activity's static instance must be set,
		// or this throws NullPointerException.
		if (handler.aliPay.activityFlag.equals("MyOrderActivity"))
		{
			MyOrderActivity.instance.needRefresh = true;
			MyOrderActivity.instance.refreshStatus = 3;
		} else if (handler.aliPay.activityFlag.equals("OrderDetailActivity"))
		{
			OrderDetailActivity.instance.needRefresh = true;
			OrderDetailActivity.instance.refreshStatus = 3;
		}
	}
}
