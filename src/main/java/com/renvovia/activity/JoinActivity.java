/*
 * Lists wedding plans of other users that this user can apply to join. On create it GETs page 1 of
 * the apply list, and parserJson shows the parsed plans through a JoinPlanAdapter. requestType
 * selects how a reply is handled: 1006 for the list, and 1007 for an apply result. After a
 * successful apply result, the plan at selectedPosition is removed from the shown list.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoApplyFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlanAmigoApplyViewModel;
import com.renvovia.viewmodel.PlanAmigoApplyViewModel.PlanTaListPartModel;

import java.util.List;

/**
 * 加入A页
 */
public class JoinActivity extends BaseInternetActivity implements OnClickListener {

	private ListView listView;
	private ImageView backView;
	private TextView titleView;

	private PlanAmigoApplyFormModel applyFormModel;
	private PlanAmigoApplyViewModel applyViewModel;
	List<PlanTaListPartModel> plans;
	private JoinPlanAdapter planAdapter;
	/**
	 * 1006 marks the list load and 1007 an apply request. The field is package-visible, as is
	 * selectedPosition.
	 */
	int requestType = 0;
	int selectedPosition=0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_title_back:
			this.finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_join);
		initViews();
		setupTitleAndData();
	}

	private void initViews() {
		listView = (ListView) this.findViewById(R.id.list_plan_slista);
		backView = (ImageView) this.findViewById(R.id.imageview_title_back);
		titleView = (TextView) this.findViewById(R.id.tv_text_title_common);
	}

	private void setupTitleAndData() {
		titleView.setText("参加TA的婚礼计划");
		backView.setOnClickListener(this);
		this.loadApplyList();
	}

	private void loadApplyList() {
		applyFormModel = new PlanAmigoApplyFormModel();
		applyFormModel.setStamp(RenvoViaApplication.getStamp());
		applyFormModel.setToken(RenvoViaApplication.getToken());
		applyFormModel.setPage(1);
		String content = JavaBeanToURLUtils.getParamToString(applyFormModel);
		requestType = 1006;
		this.sendGetRequest(applyFormModel.getKey(), content);
	}

	/**
	 * A thin wrapper over httpNewGet. Its reply arrives in parserJson and is handled according to
	 * the current requestType.
	 */
	public void sendGetRequest(String path, String content) {
		this.httpNewGet(path, content);
	}

	/**
	 * 页面信息
	 */
	@Override
	public void parserJson(String s) {
		if (StringUtils.isEmpty(s)) {
			return;
		}
		if (requestType == 1006) {

			// The raw JSON is stored under "PlanAmigoApplyViewModel" before parsing, so it is
			// saved even when parsing fails.
			SharedPreferencesUtil.saveString(this,
					"PlanAmigoApplyViewModel", s);

			applyViewModel = ParserJsonUtils.parserJson(s,
					PlanAmigoApplyViewModel.class, this);

			if (applyViewModel != null) {
				plans = applyViewModel.getPlans();
				// A new adapter is built on every list load, wrapping the same plans list that the
				// 1007 branch later removes from.
				planAdapter = new JoinPlanAdapter(this, plans,
						this);
				listView.setAdapter(planAdapter);
			}
		}
		// Written as a separate if, but requestType holds one value at a time, so at most one
		// branch runs per reply.
		if (requestType == 1007) {
			JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(s);
			if (jsonpMsg != null) {
				if ("OK".equalsIgnoreCase(jsonpMsg.Code)) {
					RenvoViaApplication.showToast("申请已发送");
					// Removes by index, so selectedPosition must be a valid position in plans
					// (e.g. 2 removes the third plan). The adapter shares this list, so notifying
					// it is enough to redraw.
					plans.remove(selectedPosition);
					planAdapter.notifyDataSetChanged();
				} else {
					RenvoViaApplication.showToast("网络异常,请稍候重试");
				}
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);;
	}
}
