/*
 * Lists other users' wedding plans that the user can apply to join, and handles the reply to an
 * apply request. onCreate binds the views, setupViews sets the title and back handler and requests
 * page 1 of plans with httpNewGet. parserJson branches on requestType. For 0 it caches the reply
 * and builds PlanAdapter. For 1 it reads the result code and, on success, removes the row at
 * selectedPosition. Neither field is changed in this class, so whatever sends an apply request
 * must set requestType to 1 and selectedPosition to the row first.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoApplyFormModel;
import com.renvovia.reflection.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlanAmigoApplyViewModel;

import java.util.List;

public class JoinActivity extends BaseInternetActivity implements
		View.OnClickListener {
	/** 0初始化请求数据，1是申请参加的请求 */
	int requestType = 0;
	private PlanAdapter planAdapter;
	/**
	 * Index into plans of the row being applied for. It must be valid for plans when an apply
	 * reply arrives.
	 */
	int selectedPosition = 0;
	private ListView listView;
	private ImageView backButton;
	private TextView titleView;
	private PlanAmigoApplyViewModel applyViewModel;
	/**
	 * Taken from the parsed view model and shared with PlanAdapter, so removals here show after
	 * notifyDataSetChanged.
	 */
	List<PlanAmigoApplyViewModel.PlanTaListPartModel> plans;
	private PlanAmigoApplyFormModel formModel;

	private void initViews() {
		listView = (ListView) findViewById(R.id.join_listview);
		backButton = (ImageView) findViewById(R.id.acTitle_buttonBack);
		titleView = (TextView) findViewById(R.id.acTitle_textviewTitle);
	}

	private void setupViews() {
		titleView.setText("参加TA的婚礼计划");
		backButton.setOnClickListener(this);
		loadPlans();
	}

	private void loadPlans() {
		formModel = new PlanAmigoApplyFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		// Only page 1 is fetched.
		formModel.setPage(1);
		String paramsStr = JavaBeanToURLUtils.getParamToString(formModel);
		sendGet(formModel.getKey(), paramsStr);
	}

	public void sendGet(String key, String paramsStr) {
		httpNewGet(key, paramsStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acTitle_buttonBack:
			// Back closes the screen directly.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_join);
		initViews();
		setupViews();
	}

	@Override
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			// The raw reply is cached under "PlanAmigoApplyViewModel". A null parse leaves the
			// list and adapter untouched.
			if (requestType == 0) {
				SharedPreferencesUtil.saveString(this,
						"PlanAmigoApplyViewModel", result);
				applyViewModel = ParserJsonUtils.parserJson(result,
						PlanAmigoApplyViewModel.class, this);
				if (applyViewModel != null) {
					plans = applyViewModel.getPlans();
					planAdapter = new PlanAdapter(this, plans, this);
					this.listView.setAdapter(planAdapter);
				}
			}
			if (requestType == 1) { // 请求的是参与
				JsonpMsg jsonMsg = ParserJsonUtils.parserJson(result);
				if (jsonMsg != null) {
					// The code is compared to "OK" ignoring case. Any other code gives the generic
					// network toast, and an unparsable reply shows nothing.
					if ("OK".equalsIgnoreCase(jsonMsg.Code)) {
						String msg = "申请已发送";
						RenvoViaApplication.showToast(msg);
						// Removing shifts later rows up, e.g. selectedPosition 2 drops the third
						// plan and the fourth becomes index 2.
						plans.remove(selectedPosition);
						planAdapter.notifyDataSetChanged();
					} else {
						String codeMsg = "网络异常,请稍候重试";
						RenvoViaApplication.showToast(codeMsg);
					}
				}
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses StatService tracking, matching onResume below.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
