/*
 * Builds an Alipay order string from merchant settings and one order, signs it, and starts payment
 * on a new thread. The merchant fields are filled from their getters during field initialization,
 * before the constructor body runs. pay() chains buildOrderInfo, sign and URL encoding, then hands
 * the final string to PayRunnable. PayRunnable posts the result to handler, a PayHandler bound to
 * this instance. orderNo, context, handler and activityFlag are package-visible because
 * PayRunnable, PayHandler and PayStatusCallback read them.
 */
package com.alipay.pay;

import android.content.Context;
import android.os.Handler;

import com.renvovia.tool.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 调用alipay sdk支付<br>
 * 需要传入商户订单ID，商品名称，商品价格
 * 
 * 
 */
public class AliPay
{
	// 商户PID
	public final String	partner		= getPartner();
	// 收款方邮箱/电话
	public final String	seller		= getSeller();

	// 商户私钥
	public final String	rsaPrivate	= getRsaPrivate();

	// 商户公钥
	public final String	rsaPublic	= getRsaPublic();

	// 通知页面地址
	public final String	notifyUrl	= getNotifyUrl();
	// 准备商品信息
	private Float		price;
	/**
	 * Sent as the order body.
	 */
	private String		proInfo;
	/**
	 * Used both as out_trade_no and, in pay(), as the subject; PayHandler also reports it to the
	 * server after success.
	 */
	String				orderNo;
	/**
	 * Must be an Activity, because PayRunnable casts it to one.
	 */
	Context				context;				// 界面上下文
	/**
	 * Only logged; it does not change the order string.
	 */
	private int			payType;				// 支付类型
	// 结果显示
	Handler				handler	= new PayHandler(this);
	/**
	 * PayStatusCallback matches this against "MyOrderActivity" or "OrderDetailActivity" to decide
	 * which screen to refresh.
	 */
	String				activityFlag;

	/**
	 * The logged merchant values are already set here, because field initializers run before the
	 * body.
	 */
	public AliPay(Context context, String orderId, String productInfo, Float totalPrice, int type, String flag)
	{
		this.context = context;
		this.orderNo = orderId;
		this.proInfo = productInfo;
		this.price = totalPrice;
		this.payType = type;
		this.activityFlag = flag;
		LogUtils.i("=================================================================");
		LogUtils.i("OrderNo:" + orderNo);
		LogUtils.i("proInfo:" + this.proInfo);
		LogUtils.i("PayPrice:" + this.price);
		LogUtils.i("payType:" + this.payType);
		LogUtils.i("activityFlag:" + this.activityFlag);
		LogUtils.i("=================================================================");
		LogUtils.i("商户PID:" + partner);
		LogUtils.i("=================================================================");
		LogUtils.i("商户收款账号:" + seller);
		LogUtils.i("=================================================================");
		LogUtils.i("通知页面地址:" + notifyUrl);
		LogUtils.i("=================================================================");
		LogUtils.i("=================================================================");
		LogUtils.i("商户公钥:" + rsaPublic);
		LogUtils.i("=================================================================");
	}

	private String getOrderNo()
	{
		return orderNo;
	}

	/**
	 * 对一个字符串进行特定的签名
	 */
	public String sign(String content)
	{
		return RsaSigner.sign(content, rsaPrivate);
	}

	/**
	 * 将项目内数据封装为标准形式用于支付
	 * 
	 * @param subject
	 *            //产品名称
	 * 
	 * @param body
	 *            //产品简介
	 * 
	 * @param price
	 *            //商品总价格
	 */
	public String buildOrderInfo(String subject, String body, Float price)
	{

		// 构造参数信息
		String orderInfo = "partner=" + "\"" + partner + "\"";
		// Values are wrapped in double quotes but not URL-encoded. Example: orderNo "123" gives
		// out_trade_no="123".
		orderInfo += "&seller_id=" + "\"" + seller + "\"";
		orderInfo += "&out_trade_no=" + "\"" + this.getOrderNo() + "\"";// 订单编号
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		// The Float is converted with Float.toString, so 99.5f becomes "99.5" and a null price
		// becomes "null".
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

		// 参数以下为固定参数，请勿改动
		orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * 支付
	 */
	public void pay()
	{
		// Passes orderNo as the subject and proInfo as the body.
		String orderInfo = buildOrderInfo(orderNo, proInfo, price);

		// The signature covers exactly this string; anything appended afterwards, such as sign and
		// sign_type, is not signed.
		String sign = sign(orderInfo);
		try
		{
			// The signature is URL-encoded because Base64 output can contain +, / and =. If
			// encoding fails, the raw signature is kept.
			sign = URLEncoder.encode(sign, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		// Result shape: <orderInfo>&sign="<encoded>"&sign_type="RSA".
		String orderParam = orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + getSignType();
		final String payInfo = orderParam;
		// The payment call runs on its own thread, and its result comes back through handler.
		Runnable payRunnable = new PayRunnable(this, payInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Returns the whole key=value pair, ready to append after "&".
	 */
	public String getSignType()
	{
		return "sign_type=\"RSA\"";
	}

	/** 商户配置：本地库不在项目中，各项保持为空，不做签名 **/
	public String getPartner()
	{
		return "";
	}

	public String getSeller()
	{
		return "";
	}

	public String getRsaPrivate()
	{
		return "";
	}

	public String getRsaPublic()
	{
		return "";
	}

	public String getNotifyUrl()
	{
		return "";
	}
}
