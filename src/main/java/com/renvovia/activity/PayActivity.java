/*
 * Shows the payment channel list for an order passed in through intent extras. There is a single
 * entry, and tapping it is handled by PayItemClickListener. When the page is opened from a
 * reservation, a dialog warns that the order must be paid within one hour. No network requests are
 * made here, so parserJson is empty.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ListView;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付渠道选择
 */
public class PayActivity extends BaseInternetActivity {

	private ListView payListView;
	private PayChannelAdapter payAdapter;
	String orderId;
	/**
	 * Parsed from a String extra: a missing "cost" extra makes Float.parseFloat throw
	 * NullPointerException, and a non-numeric value throws NumberFormatException, both inside
	 * onCreate.
	 */
	Float cost;
	String product;
	String fromMyOrder;
	String fromOrderDetail;
	private String fromReservation;

	private List<String> payMethods = new ArrayList<String>();

	private void initListView() {
		payListView = (ListView) findViewById(R.id.list_view);
	}

	/**
	 * Each call appends another entry, so it gives one row only because onCreate calls it once; a
	 * second call would show the channel twice.
	 */
	private void initPayAdapter() {

		// 将支付数据加入到界面中
		payMethods.add("支付宝支付");

		if (payAdapter == null) { // 当时没有adapter，初始化adapter
			payAdapter = new PayChannelAdapter(this, context, payMethods);
			payListView.setAdapter(payAdapter);
		} else {
			// 当已经存在adapter，则不进行初始化
			payAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.pay_activity);

		orderId = getIntent().getStringExtra("OrderID");
		cost = Float.parseFloat(getIntent().getStringExtra("cost"));
		product = getIntent().getStringExtra("product");

		// In this class only fromReservation is checked; any non-empty value triggers the one-hour
		// dialog.
		fromMyOrder = getIntent().getStringExtra("MyOrderActivity");
		fromOrderDetail = getIntent().getStringExtra("OrderDetailActivity");
		fromReservation = getIntent().getStringExtra("ReservationActivity");

		initListView();
		initPayAdapter();

		if (!TextUtils.isEmpty(fromReservation)) {
			CommonUtil
					.showNotifyDialog(context, "提示", "订单已生成，请在一个小时内支付，超时系统将自动取消订单");

		}

		// 绑定监听器
		payListView.setOnItemClickListener(new PayItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// TitleBar is a shared singleton, so it is configured again on each resume to show this
		// page's title and back icon after returning from another page.
		TitleBar.getInstance().configure("支付", 10, activity);
		TitleBar.getInstance().setBackIcon(R.drawable.menu_bg_out);
		TitleBar.getInstance().setTargetClass(PayActivity.class);
	}

	@Override
	public void parserJson(String json) {

	}

}
