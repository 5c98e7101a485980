/*
 * Lists the user's orders and keeps each row's status in step with changes made on detail screens.
 * loadOrders shows a load dialog and posts a JSON body whose reply goes to OrderListCallback
 * instead of parserJson. Status changes come back in two ways: through onActivityResult, or
 * through the public needRefresh and refreshStatus fields, which other screens set on the static
 * instance and which onResume applies. Both paths write to the row at selectedIndex, so
 * orderListModel, orderAdapter and a valid index must exist first.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.OrderMineListFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.CommonUtil;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.OrderListViewModel;

import java.util.Calendar;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseInternetActivity {
	/**
	 * Assigned in onCreate; other screens use it to set needRefresh and refreshStatus directly.
	 */
	public static MyOrderActivity instance=null;
	Calendar calendar=Calendar.getInstance();
	public boolean needRefresh;
	public int refreshStatus;
	/**
	 * Index in orderListModel.OrderList of the row that returned status updates are written to.
	 */
	int selectedIndex;
	OrderListViewModel orderListModel;
	RefreshListView listView;
	OrderListAdapter orderAdapter;

	private void initViews(){
		listView=(RefreshListView)findViewById(R.id.order_list);
		
	}
	
	final void loadOrders(){
		CommonUtil.showLoadDialog(context, pd, "提示", "订单加载中，请稍后...");
		OrderMineListFormModel model=new OrderMineListFormModel();
		model.Stamp=RenvoViaApplication.getStamp();
		model.Token=RenvoViaApplication.getToken();

		// Unlike the GET requests elsewhere, this one sends the form model as a JSON body through
		// BaseRequest.httpPost.
		String json=JavaBeanToJson.toJson(model);
		LogUtils.i("====="+json);
		BaseRequest.httpPost(model.getKey(), json, new OrderListCallback(MyOrderActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// 返回时更新列表
			orderListModel.OrderList.get(selectedIndex).status = data.getIntExtra("status", -1);
			orderAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_order);
		instance=this;
		initViews();
		loadOrders();
		
		listView.setOnRefreshListener(new MyOrderRefreshListener(MyOrderActivity.this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		TitleBar.getInstance().configure("我的订单",10,activity);
		TitleBar.getInstance().setBackIcon(R.drawable.ic_back);
		TitleBar.getInstance().setTargetClass(MyOrderActivity.class);
		
		LogUtils.i("flag:"+needRefresh+":"+selectedIndex);
		if (needRefresh) {
			// The flag is cleared first, so one pending status is applied once, on the next resume
			// only.
			needRefresh=false;
			orderListModel.OrderList.get(selectedIndex).status = refreshStatus;
			orderAdapter.notifyDataSetChanged();
			LogUtils.i("刷新："+refreshStatus+":indexOf:"+selectedIndex);
		}
	}

	@Override
	public void parserJson(String result) {
	}
	
}
