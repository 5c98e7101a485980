/*
 * Shows the reviews left for one account. onCreate reads accountSN from the launching Intent, sets
 * up the header and list, and posts a JSON request built from that account and the application's
 * stamp and token. The reply comes back through parserJson, which parses it and, when it holds at
 * least one review, shows the reviews through a new adapter. Empty or review-less replies leave
 * the list untouched.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.GetSolorReviewsFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.GetSolorReviewsViewModel;

import java.util.List;

@SuppressLint("ViewHolder")
public class CustomerEvaluationActivity extends BaseInternetActivity implements
		OnClickListener {

	Intent intent;

	private RefreshListView listView;
	private List<GetSolorReviewsViewModel.ReviewTextInforPartModel> reviews;
	private CustomerEvaluationAdapter adapter;
	private int accountSN;
	private boolean hasMore = true;
	private int page = 1;
	private GetSolorReviewsViewModel reviewModel;

	private void loadPage(int page) {
		GetSolorReviewsFormModel formModel = new GetSolorReviewsFormModel();
		formModel.AccountSN = accountSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		formModel.Page = 1;
		// The form goes out as a JSON body by POST, unlike the query-string GET the case list
		// uses.
		String json = JavaBeanToJson.toJson(formModel);
		httpPost(formModel.getKey(), json);
	}

	private void loadFirstPage() {
		loadPage(1);
	}

	public void initViews() {
		ImageButton headBack = (ImageButton) findViewById(R.id.header_back);
		TextView titleName = (TextView) findViewById(R.id.header_title);
		listView = ((RefreshListView) findViewById(R.id.list_item_customer_evaluation));
		headBack.setOnClickListener(this);
		titleName.setText("顾客评价");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.header_back:
			this.onBackPressed();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_customer_evaluation);
		// -1 stands for a missing extra and is sent to the server unchanged.
		this.accountSN = this.getIntent().getIntExtra("accountSN", -1);
		initViews();
		loadFirstPage();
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
		LogUtils.i("顾客评价--- > " + json);
		if (!StringUtils.isEmpty(json)) {
			reviewModel = ParserJsonUtils.parserJson(json,
					GetSolorReviewsViewModel.class, this);
			// A reply with no reviews keeps whatever adapter was shown before.
			if (reviewModel != null && reviewModel.ReviewTexts != null
					&& reviewModel.ReviewTexts.size() > 0) {
				reviews = reviewModel.ReviewTexts;
				// Each reply replaces the adapter instead of appending, so the list shows only the
				// latest reply.
				adapter = new CustomerEvaluationAdapter(
						CustomerEvaluationActivity.this, reviews, this);
				listView.setAdapter(adapter);
			}
		}
	}
}
