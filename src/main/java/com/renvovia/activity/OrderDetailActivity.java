/*
 * Shows one order that arrives in the launching Intent as a serialized OrderDetailViewModel.
 * showOrderDetail hides every action control, fills the fields from the first Solors entry, then
 * picks the status label and the action buttons and listeners that match the status code. Status
 * changes come back either as results or through the public needRefresh and refreshStatus fields.
 * Both paths also write to MyOrderActivity.instance, so that screen must still exist while this
 * one is open.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.OrderListViewModel.OrderDetailViewModel;

import java.util.Calendar;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseInternetActivity {
	/**
	 * Assigned in onCreate so other screens can set needRefresh and refreshStatus on this
	 * activity.
	 */
	public static OrderDetailActivity instance=null;
	/**
	 * Set by other screens. onResume applies refreshStatus when this is true, and since nothing
	 * here clears it, every later resume applies it again.
	 */
	public boolean needRefresh;
	public int refreshStatus;
	String productName;
	private TextView orderIdText;
	private TextView createTimeText;
	private ImageView solorImage;
	private ImageView levelImage;
	private TextView nameText;
	private TextView cateText;
	private TextView costText;
	private TextView dateText;
	private TextView statusText;
	private TextView trueNameText;
	private TextView phoneText;
	private TextView addressText;
	LinearLayout actionLayout;
	ImageView primaryButton;
	private ImageView secondaryButton;
	OrderDetailViewModel orderDetail;
	/**
	 * Created when the activity is, so "today" in showOrderDetail is the date the screen opened.
	 */
	private Calendar calendar=Calendar.getInstance();

	private void initViews(){
		orderIdText=(TextView)findViewById(R.id.order_id);
		createTimeText=(TextView)findViewById(R.id.create_time);
		solorImage=(ImageView)findViewById(R.id.solor_image);
		levelImage=(ImageView)findViewById(R.id.level_image);
		nameText=(TextView)findViewById(R.id.true_name);
		cateText=(TextView)findViewById(R.id.cate_x);
		costText=(TextView)findViewById(R.id.price);
		dateText=(TextView)findViewById(R.id.exec_date);
		statusText=(TextView)findViewById(R.id.status);
		phoneText=(TextView)findViewById(R.id.phone);
		trueNameText=(TextView)findViewById(R.id.plot_true_name);
		addressText=(TextView)findViewById(R.id.address);
		actionLayout=(LinearLayout)findViewById(R.id.action_layout);
		primaryButton=(ImageView)findViewById(R.id.capsule_button);
		secondaryButton=(ImageView)findViewById(R.id.circle_button);
		
	}
	
	/**
	 * Hides all action controls first, so a re-run after a status change does not keep buttons
	 * from the previous status.
	 */
	final void showOrderDetail(){
		actionLayout.setVisibility(View.GONE);
		primaryButton.setVisibility(View.GONE);
		secondaryButton.setVisibility(View.GONE);
		orderIdText.setText(orderDetail.OrderID);
		createTimeText.setText(orderDetail.CreateTime);
		// Only the first Solors entry is shown, which requires the list to be non-empty.
		IVUtils.setBitMap(solorImage, orderDetail.Solors.get(0).ImageUrl,context);
		
		// VIP is checked before star, so VIP wins when both equal 2. If neither does, the level
		// image keeps whatever it showed before.
		if (orderDetail.Solors.get(0).isVIP==2) {
			levelImage.setImageResource(R.drawable.vip_small);
		}else if (orderDetail.Solors.get(0).isStar==2) {
			levelImage.setImageResource(R.drawable.star_small);
		}
		nameText.setText(orderDetail.Solors.get(0).TrueName);
		cateText.setText(orderDetail.Solors.get(0).CateXName);
		costText.setText(String.valueOf(orderDetail.Solors.get(0).Cost)+"元");
		// Keeps the text before the first space, which drops any time part of the execution date.
		dateText.setText(orderDetail.ExecDate.split(" ")[0]);
		// Only statuses 5, 3 and 1 reveal buttons: 5 shows the review button, 3 shows cancel, and
		// 1 shows both pay and cancel. Any code without a case leaves the status text unchanged.
		switch(orderDetail.status){
		case 6:
			statusText.setText("已取消");
			break;
		case 20:
			statusText.setText("关闭");
			break;
		case 4:
			statusText.setText("正在进行");
			break;
		case 5:
			statusText.setText("已完成");
			actionLayout.setVisibility(View.VISIBLE);
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setImageResource(R.drawable.comment_order_result);
			primaryButton.setOnClickListener(new EvaluateDetailListener(OrderDetailActivity.this));
			break;
		case 2:
			statusText.setText("已付订金");
			break;
		case 3:
			statusText.setText("已支付");
			actionLayout.setVisibility(View.VISIBLE);
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setImageResource(R.drawable.cancel_order);
			primaryButton.setOnClickListener(new CancelDetailButtonListener(OrderDetailActivity.this));
			break;
		case 1:
			statusText.setText("待支付");
			actionLayout.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setImageResource(R.drawable.pay_button);
			secondaryButton.setOnClickListener(new PayDetailListener(OrderDetailActivity.this));
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setImageResource(R.drawable.cancel_order);
			primaryButton.setOnClickListener(new CancelDetailListener(OrderDetailActivity.this));
			break;
		case 7:
			statusText.setText("待取消");
			break;
		case 0:
			statusText.setText("未创建");
			break;
		default:
			break;
		}
		trueNameText.setText(orderDetail.TrueName);
		phoneText.setText(orderDetail.Phone);
		addressText.setText(orderDetail.Address);
		// Builds today as year/month/day without zero padding, adding 1 because Calendar months
		// start at 0, and compares it with the shown date. For status 4, an equal date shows the
		// confirm button with ConfirmDetailListener; any other date shows the not-yet-due image
		// with no new listener.
		if (dateText.getText().equals(calendar.get(Calendar.YEAR)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH))&&orderDetail.status==4) {
			actionLayout.setVisibility(View.VISIBLE);
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setImageResource(R.drawable.confirm_order);
			primaryButton.setOnClickListener(new ConfirmDetailListener(OrderDetailActivity.this));
		}else if (!dateText.getText().equals(calendar.get(Calendar.YEAR)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH))&&orderDetail.status==4) {
			actionLayout.setVisibility(View.VISIBLE);
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setImageResource(R.drawable.not_exectime_order);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Result code 11 shows the cancelled label and hides the action area. Result code 12
			// shows the paid label and a cancel button. Both also pass the "flag" and "status"
			// extras on to the order list screen.
			switch (resultCode) {
			case 11:
				MyOrderActivity.instance.needRefresh=data.getBooleanExtra("flag", false);
				MyOrderActivity.instance.refreshStatus=data.getIntExtra("status", 0);
				actionLayout.setVisibility(View.GONE);
				statusText.setText("已取消");
				break;
			case 12:
				MyOrderActivity.instance.needRefresh=data.getBooleanExtra("flag", false);
				MyOrderActivity.instance.refreshStatus=data.getIntExtra("status", 0);
				statusText.setText("已支付");
				actionLayout.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.VISIBLE);
				primaryButton.setImageResource(R.drawable.cancel_order);
				primaryButton.setOnClickListener(new CancelOrderClickListener(OrderDetailActivity.this));
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_order_detail);
		instance=this;
		
		// The order is read from the "OrderDetailViewModel" extra, so callers must put it under
		// that exact key.
		orderDetail=(OrderDetailViewModel)getIntent().getSerializableExtra("OrderDetailViewModel");
		productName=getIntent().getStringExtra("product");
		initViews();
		
		showOrderDetail();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		TitleBar.getInstance().configure("订单详情", 10,activity);
		TitleBar.getInstance().setBackIcon(R.drawable.ic_back);
		TitleBar.getInstance().setTargetClass(OrderDetailActivity.class);
		// Applies the pending status, forwards it to the order list screen, and redraws the whole
		// detail view.
		if (needRefresh) {
			orderDetail.status=refreshStatus;
			MyOrderActivity.instance.needRefresh=true;
			MyOrderActivity.instance.refreshStatus=refreshStatus;
			showOrderDetail();
		}
	}

	@Override
	public void parserJson(String result) {
	}
}
