/*
 * Lists the signed-in user's join requests in a pull-to-refresh list. loadMessages asks for page 1
 * with the session stamp and token. parserJson then acts on requestType: 0 caches the raw JSON,
 * parses it and replaces the adapter, while the agree, reject and delete codes remove the row at
 * position. parserJson reads requestType and position instead of anything in the reply, so these
 * package-visible fields must be set before a reply arrives.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoMsgListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.PlanAmigoMsgListViewModel;
import com.renvovia.viewmodel.PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel;

import java.util.List;

public class MyApplyActivity extends BaseInternetActivity implements
		OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private RefreshListView listView;
	private ApplyAdapter adapter;
	List<PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel> messages;

	private static int TYPE_REFRESH = 1;
	/**
	 * Codes for requestType. Agree, reject and delete all lead to the same row removal in
	 * parserJson.
	 */
	static int TYPE_AGREE = 2;
	static int TYPE_REJECT = 3;
	static int TYPE_DELETE = 9;

	/**
	 * 0 means the list load. The field is never reset after a reply, so it keeps whatever code was
	 * set last.
	 */
	int requestType = 0;
	/**
	 * Index of the row to remove from messages when an agree, reject or delete reply arrives.
	 */
	int position;

	private PlanAmigoMsgListViewModel model;

	private void bindViews() {
		listView = (RefreshListView) findViewById(R.id.apply_list);
		backButton = (ImageView) findViewById(R.id.header_back_image);
		titleText = (TextView) findViewById(R.id.header_title_text);
	}

	private void initViews() {
		titleText.setText("申请加入");
		backButton.setOnClickListener(this);

		listView.setOnRefreshListener(new ApplyRefreshListener(this));

		loadMessages();
	}

	final void loadMessages() {
		PlanAmigoMsgListFormModel model = new PlanAmigoMsgListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();

		// Only the first page is ever requested, since this class keeps no page counter.
		model.setPage(1);
		model.setStamp(stamp);
		model.setToken(token);

		String params = JavaBeanToURLUtils.getParamToString(model);
		request(model.getKey2(), params);
	}

	public void request(String uri, String params) {
		// Logs the full request only for code 9, the delete code.
		if(requestType==9){
			LogUtils.i(uri+"==uri===========params==="+params);
		}
		httpNewGet(uri, params);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_image:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_apply);
		bindViews();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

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
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			if (requestType == TYPE_DELETE || requestType == TYPE_AGREE
					|| requestType == TYPE_REJECT) {
				LogUtils.i(requestType+"=====parserJson=========="+result);
				// Any non-empty reply removes the row without its content being checked. position
				// must still be a valid index into messages, or remove throws.
				messages.remove(position);
				adapter.notifyDataSetChanged();
			}
			
			if (requestType == 0) {
				// The raw JSON is stored under "PlanAmigoMsgListViewModel" before parsing, so it
				// is kept even if it fails to parse.
				SharedPreferencesUtil.saveString(
						MyApplyActivity.this,
						"PlanAmigoMsgListViewModel", result);
				model = ParserJsonUtils.parserJson(
						result, PlanAmigoMsgListViewModel.class,
						MyApplyActivity.this);
				if (model != null && model.getMsgs() != null) {
					// A new adapter replaces the old one, so later row removals act on this list.
					messages = model.getMsgs();
					adapter = new ApplyAdapter(MyApplyActivity.this,
							messages, MyApplyActivity.this);
					listView.setAdapter(adapter);
				}
			}
			
		}
	}

}
