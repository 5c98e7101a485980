/*
 * Shows every case for one account in a pull-to-refresh list. onCreate finds the views, then
 * initData reads the account number from the launching intent and requests the data with
 * httpNewGet. The response comes back through parserJson, which either builds a new adapter or
 * appends to the current list, depending on the shared fields page and adapter.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.SolorDetailFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.CaseInforPartModel;
import com.renvovia.viewmodel.SolorDetailScoreViewModel;

import java.util.List;

/**
 * 查看所有案例
 */
public class AllCaseActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	private RefreshListView refreshListView;
	private AllCaseListAdapter adapter;
	private List<CaseInforPartModel> cases;
	private SolorDetailScoreViewModel viewModel;

	private Intent intent;
	/**
	 * Holds -1 when the launching intent has no "accountSN" extra; loadData then sends no request
	 * and the list stays empty.
	 */
	int accountSN;
	/**
	 * page and hasMore are package-visible so other classes in this package can read or change
	 * them; this class only reads page and only writes hasMore.
	 */
	int page = 1;
	boolean hasMore = true;

	// 初始化
	private void initViews() {
		refreshListView = (RefreshListView) findViewById(R.id.refresh_listview);
		refreshListView.setVisibility(View.VISIBLE);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("全部案例");
		// 刷新监听
		refreshListView.setOnRefreshListener(new AllCaseRefreshListener(this));
	}

	// 异步加载数据
	final void loadData(int pageNum) {
		// The request carries only accountSN, stamp and token; the pageNum argument is not put
		// into the form.
		SolorDetailFormModel form = new SolorDetailFormModel();
		if (accountSN != -1) {
			form.setAccountSN(accountSN);
			form.setStamp(RenvoViaApplication.getStamp());
			form.setToken(RenvoViaApplication.getToken());
			String URLParam = JavaBeanToURLUtils.getParamToString(form);
			httpNewGet(form.getKey(), URLParam);
		}
	}

	private void initData() {
		intent = getIntent();
		accountSN = intent.getIntExtra("accountSN", -1);
		// Runs after initViews because the response handler sets the adapter on refreshListView.
		loadData(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_all_case);
		initViews();
		initData();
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
		if (!StringUtils.isEmpty(jsonStr)) {
			this.viewModel = ParserJsonUtils.parserJson(jsonStr,
					SolorDetailScoreViewModel.class, this);
			if (viewModel != null && viewModel.getCases() != null
					&& viewModel.getCases().size() > 0) {
				List<CaseInforPartModel> newCases = viewModel.getCases();
				if (newCases != null && newCases.size() > 0) {
					// A reply with fewer than 20 cases is taken as the last page: 12 cases set
					// hasMore false, while 20 set it true.
					if (viewModel.getCases().size() < 20) {
						hasMore = false;
					} else {
						hasMore = true;
					}
					// New rows are appended only when an adapter already exists and page is not 1;
					// otherwise the list is replaced with a fresh adapter. An empty, null or
					// case-less reply changes nothing.
					if (adapter != null && page != 1) {
						cases.addAll(newCases);
						adapter.notifyDataSetChanged();
					} else {
						cases = viewModel.getCases();
						adapter = new AllCaseListAdapter(this, cases, this);
						refreshListView.setAdapter(adapter);
					}
				}
			}
		}
	}
}
