/*
 * Shows a plan as a list of time slots, each holding the steps scheduled in it. bindViews sets the
 * title from the "titleUserName" extra and sends the plan request for the "PlanSN" extra.
 * parserJson hands a non-empty reply to loadPlan, which groups the steps by TimeSN into one list
 * and one PlanTimeAdapter per slot, then sets or refreshes the outer list adapter. The request is
 * sent only once, from onCreate through bindViews.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanDetailFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlanDetailViewModel;
import com.renvovia.viewmodel.PlanDetailViewModel.PlanStepPartModel;
import com.renvovia.viewmodel.PlanDetailViewModel.PlanTimePartModel;

import java.util.ArrayList;
import java.util.List;

public class SomeBodyWeddingActivity extends BaseInternetActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;

	private ListView timeList;
	/**
	 * Outer adapter over times; it is created for the first parsed plan and only notified
	 * afterwards.
	 */
	private PlanTimeListAdapter adapter;

	/**
	 * Parallel to times: entry i is the step adapter for slot i, and stepsByTime entry i is the
	 * step list behind it.
	 */
	List<PlanTimeAdapter> timeAdapters;
	private PlanDetailViewModel planModel;
	// 按时间段分组的步骤安排集合
	List<List<PlanDetailViewModel.PlanStepPartModel>> stepsByTime;
	private List<PlanDetailViewModel.PlanTimePartModel> times;// 所有时间段集合

	/* 绑定资源 */
	private void bindViews() {
		timeList = (ListView) findViewById(R.id.somebodywedding_timelist);
		titleView = (TextView) findViewById(R.id.serverdet_title);
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		// 获取传过来的标题名
		titleView.setText(getIntent().getStringExtra("titleUserName"));
		// 请求获取方案
		requestPlan();
	}

	/* 解析方案 */
	private void loadPlan(String json) {
		planModel = ParserJsonUtils.parserJson(json, PlanDetailViewModel.class,
				this);
		if (planModel != null) {
			// A plan with no Times list is dropped before any field is replaced, so earlier groups
			// and adapters stay as they were.
			if (planModel.Times == null) {
				return;
			}
			times = planModel.Times;
			stepsByTime = new ArrayList<List<PlanDetailViewModel.PlanStepPartModel>>();
			timeAdapters = new ArrayList<PlanTimeAdapter>();
			// 首先遍历除所有时间段的集合
			for (int i = 0; i < planModel.Times.size(); i++) {
				// 再根据时间段遍历步骤，满足条件的步骤放入临时集合
				List<PlanDetailViewModel.PlanStepPartModel> stepByTime = new ArrayList<PlanDetailViewModel.PlanStepPartModel>();
				// Each slot scans every step, so the work is slots times steps. Steps keep their
				// reply order within a slot, and a step whose TimeSN matches no slot ends up in no
				// group. Example: slots A and B with steps in the order A, B, A give the groups
				// [step 1, step 3] and [step 2].
				for (int j = 0; j < planModel.Steps.size(); j++) {
					// 如果当前的步骤名TimeSN与时间段的某一项名称一样则把该步骤放入临时集合
					if (planModel.Steps.get(j).TimeSN
							.equals(planModel.Times.get(i).TimeSN)) {
						stepByTime.add(planModel.Steps.get(j));
					}
				}
				// 新建步骤适配器
				PlanTimeAdapter adapter = new PlanTimeAdapter(this, stepByTime,
						this);
				// 添加到集合当中去
				timeAdapters.add(adapter);
				// 同样，把一个时间段所有步骤集合放入总集合中去
				stepsByTime.add(stepByTime);
			}
			// This adapter is the field, a PlanTimeListAdapter; the adapter declared inside the
			// loop is a separate local PlanTimeAdapter that goes out of scope after each
			// iteration.
			if (adapter == null) {
				adapter = new PlanTimeListAdapter(this, times, this);
				timeList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/* 请求方案 */
	private void requestPlan() {
		// PlanSN travels as a string extra; when the extra is missing it reads as null into the
		// form.
		String planSN = getIntent().getStringExtra("PlanSN");
		PlanDetailFormModel formModel = new PlanDetailFormModel();
		formModel.PlanSN = planSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		String params = JavaBeanToURLUtils.getParamToString(formModel);
		LogUtils.i("=======String params ============" + params);
		httpNewGet(formModel.getKey(), params);
	}

	// 点击
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/* 返回 */
		case R.id.back: {
			onBackPressed();
			break;
		}
		}
	}

	// 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this call before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 只显示内容没有标题
		setContentView(R.layout.fragment_some_plan_wedding);

		bindViews();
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
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			loadPlan(json);
		}
	}

}
