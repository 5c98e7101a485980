/*
 * Runs on a worker thread: it calls PayTask.pay with the signed order string, waits for the
 * result, and posts it to aliPay.handler as message 1.
 */
package com.alipay.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable
{
	final AliPay	aliPay;

	private final String	payInfo;

	PayRunnable(AliPay aliPay,String orderParam)
	{
		this.aliPay = aliPay;
		payInfo = orderParam;
	}

	@Override
	public void run()
	{
		// 构造PayTask 对象
		PayTask alipay = new PayTask((Activity) aliPay.context);
		// 调用支付接口
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		aliPay.handler.sendMessage(msg);
	}
}
