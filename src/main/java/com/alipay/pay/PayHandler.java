/*
 * Handles payment messages on the thread that created AliPay. Message 1 carries the result string
 * from PayRunnable, which PayResult parses. Status "9000" reports the paid order to the server
 * with stamp, token and order ID, then closes PayActivity. "8000" shows a pending notice, and any
 * other status shows failure. Message 2 shows msg.obj as a check result.
 */
package com.alipay.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.PayActivity;
import com.renvovia.formmodel.OrderDetailFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;

class PayHandler extends Handler
{
	final AliPay	aliPay;

	PayHandler(AliPay aliPay)
	{
		this.aliPay = aliPay;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
		{
			PayResult payResult = new PayResult((String) msg.obj);
			LogUtils.i("resultInfo" + payResult.getResultInfo());
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000"))
			{
				RenvoViaApplication.showToast("支付成功");
				LogUtils.i("支付成功");
				OrderDetailFormModel paySuccess = new OrderDetailFormModel();
				// The local names are crossed, but they cancel out: Stamp receives getStamp() and
				// Token receives getToken().
				String token = RenvoViaApplication.getStamp();
				String stamp = RenvoViaApplication.getToken();
				paySuccess.Stamp = token;
				paySuccess.Token = stamp;
				paySuccess.OrderID = aliPay.orderNo;
				String paySuccessJson = JavaBeanToJson.toJson(paySuccess);
				LogUtils.i("OrderID" + paySuccess.OrderID);
				// PayStatusCallback receives the server reply; PayActivity is finished right after
				// httpPost returns, without waiting for that reply.
				BaseRequest.httpPost(paySuccess.getKey3(), paySuccessJson, new PayStatusCallback(this));
				RenvoViaApplication.getInstance().finishActivity(PayActivity.class);
			} else
			{
				// "8000"代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000"))
				{
					RenvoViaApplication.showToast("支付结果确认中");
				} else
				{
					// 其他值判为支付失败
					RenvoViaApplication.showToast("支付失败");
					LogUtils.i("支付失败");
				}
			}
			break;
		}
		case 2:
		{
			RenvoViaApplication.showToast("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
