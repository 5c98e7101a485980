/*
 * Lets the user cancel one order passed in as a serialized "OrderDetailViewModel". The screen
 * shows the order's first provider entry and four reason check boxes that behave as a single
 * choice. Submitting posts the order id as JSON with a loading dialog, and parserJson closes the
 * dialog. On an "OK" reply the activity returns result code 11 with "flag" true and "status" 6,
 * then finishes.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.OrderDetailFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.CommonUtil;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.OrderListViewModel;
import com.renvovia.viewmodel.OrderListViewModel.OrderDetailViewModel;

public class CancleOrderActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private LinearLayout reasonLayout;
	private CheckBox reasonBox1;
	private CheckBox reasonBox2;
	private CheckBox reasonBox3;
	private CheckBox reasonBox4;
	private TextView orderIdView;
	private TextView createTimeView;
	private ImageView photoView;
	private ImageView badgeView;
	private TextView nameView;
	private TextView cateView;
	private TextView costView;
	private Button submitButton;
	private OrderListViewModel.OrderDetailViewModel orderDetail;
	/**
	 * Built by selectReason; submitCancel only checks whether it is empty, and the text itself is
	 * never sent.
	 */
	StringBuffer reasonBuilder = new StringBuffer();

	// 初始化
	private void initViews() {
		reasonLayout = (LinearLayout) findViewById(R.id.reason_panel);
		reasonBox1 = (CheckBox) findViewById(R.id.reason_check_box1);
		reasonBox2 = (CheckBox) findViewById(R.id.reason_check_box2);
		reasonBox3 = (CheckBox) findViewById(R.id.reason_check_box3);
		reasonBox4 = (CheckBox) findViewById(R.id.reason_check_box4);
		orderIdView = (TextView) findViewById(R.id.order_id);
		createTimeView = (TextView) findViewById(R.id.create_time);
		photoView = (ImageView) findViewById(R.id.image_url);
		badgeView = (ImageView) findViewById(R.id.role_level);
		nameView = (TextView) findViewById(R.id.role_name);
		cateView = (TextView) findViewById(R.id.category1);
		costView = (TextView) findViewById(R.id.order_cost);
		backButton = (ImageButton) findViewById(R.id.back_button);
		submitButton = (Button) findViewById(R.id.submit_cancel);
		titleView = (TextView) findViewById(R.id.title_name);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		reasonBox1.setOnClickListener(this);
		reasonBox2.setOnClickListener(this);
		reasonBox3.setOnClickListener(this);
		reasonBox4.setOnClickListener(this);
	}

	private void bindData() {
		titleView.setText("取消订单");
		orderIdView.setText(orderDetail.OrderID);
		createTimeView.setTag(orderDetail.CreateTime);
		// Every field here reads Solors.get(0), so the order needs at least one entry in Solors.
		IVUtils.setBitMap(photoView, orderDetail.Solors.get(0).ImageUrl, context);
		// isVIP 2 wins over isStar 2; when neither equals 2 the badge keeps its layout image.
		if (orderDetail.Solors.get(0).isVIP == 2) {
			badgeView.setImageResource(R.drawable.renzheng);
		} else if (orderDetail.Solors.get(0).isStar == 2) {
			badgeView.setImageResource(R.drawable.jingying);
		}
		nameView.setText(orderDetail.Solors.get(0).TrueName);
		cateView.setText(orderDetail.Solors.get(0).CateXName);
		costView.setText(orderDetail.Solors.get(0).Cost);

		// These tags are the values selectReason appends for boxes 1 to 4.
		reasonBox1.setTag(1);
		reasonBox2.setTag(2);
		reasonBox3.setTag(3);
		reasonBox4.setTag(4);
	}

	// 提交订单取消
	private void submitCancel() {
		if (StringUtils.isEmpty(reasonBuilder.toString())) {
			RenvoViaApplication.showToast("请选择原因.");
		} else {
			// The form holds only the order id, stamp and token, and is posted as JSON to getKey2.
			OrderDetailFormModel form = new OrderDetailFormModel();
			form.setOrderID(orderDetail.OrderID);
			form.setStamp(RenvoViaApplication.getStamp());
			form.setToken(RenvoViaApplication.getToken());
			String json = JavaBeanToJson.toJson(form);
			CommonUtil.showLoadDialog(context, pd, "提示", "订单取消中，请稍后...");
			httpPost(form.getKey2(), json);
		}
	}

	/**
	 * 选择取消订单的原因
	 */
	public void selectReason(ViewGroup root, CheckBox trunk) {
		// Walks the whole layout tree recursively so check boxes inside nested groups are reached
		// too.
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof ViewGroup) {
				selectReason((ViewGroup) root.getChildAt(i), trunk);
			} else {
				if (root.getChildAt(i) instanceof CheckBox) {
					// Every box except the clicked one is unchecked, which makes the four boxes
					// act as one choice.
					if (root.getChildAt(i) != trunk) {
						((CheckBox) root.getChildAt(i)).setChecked(false);
					} else {
						// A CheckBox toggles before its click listener runs, so isChecked is the
						// new state. The buffer is cleared only when the clicked box ends
						// unchecked: checking box 2 and then box 3 leaves "23".
						if (trunk.isChecked()) {
							reasonBuilder.append(trunk.getTag());
						} else {
							reasonBuilder.setLength(0);
						}
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reason_check_box1:
			selectReason(reasonLayout, reasonBox1);
			break;
		case R.id.reason_check_box2:
			selectReason(reasonLayout, reasonBox2);
			break;
		case R.id.reason_check_box3:
			selectReason(reasonLayout, reasonBox3);
			break;
		case R.id.reason_check_box4:
			selectReason(reasonLayout, reasonBox4);
			break;
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.submit_cancel:
			submitCancel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cancle_order);
		// Must be read before bindData, which uses orderDetail right away.
		orderDetail = (OrderListViewModel.OrderDetailViewModel) getIntent().getSerializableExtra("OrderDetailViewModel");
		initViews();
		bindData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String jsonStr) {
		CommonUtil.dismissLoadDialog(pd);
		JsonpMsg msg = ParserJsonUtils.parserJson(jsonStr);
		// Any reply other than "OK" shows the server's Message and keeps the screen open.
		if (msg.Code.equals("OK")) {
			LogUtils.i("-取消订单---" + jsonStr);
			RenvoViaApplication.showToast("订单取消成功");
			Intent data = new Intent();
			data.putExtra("flag", true);
			data.putExtra("status", 6);
			// Result code 11, together with "status" 6, is what the launching screen receives
			// after a successful cancel.
			setResult(11, data);
			finish();
		} else {
			LogUtils.i("-取消订单---" + jsonStr);
			RenvoViaApplication.showToast(msg.Message);
		}
	}
}
