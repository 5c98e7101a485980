/*
 * Shows a paged, pull-to-refresh list of cases fetched from the server. onCreate inflates the
 * layout, wires the header button and the RefreshListView's refresh listener, then loads page 1.
 * loadPage fills a form with the application's token and stamp, turns it into query parameters and
 * sends a GET through the base class, whose reply arrives in parserJson. parserJson branches on
 * requestType; for 1002 it parses the case list, sets hasMore from the batch size, and either
 * appends to the shown list or installs a new adapter. page, requestType and hasMore are
 * package-visible, so other classes in the package can read and change them.
 */
package com.renvovia.activity;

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
import com.renvovia.formmodel.CaseListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.CaseListViewModel;

import java.util.ArrayList;
import java.util.List;

public class CaseManagerActivity extends BaseInternetActivity implements
		OnClickListener {
	// 刷新控件
	private RefreshListView refreshListView;
	private CaseManagerListAdapter adapter;
	/**
	 * page is the page the next reply belongs to; requestType tells parserJson which kind of
	 * request the reply answers.
	 */
	int page = 1, requestType;
	boolean hasMore = true;
	private ImageButton backButton;
	private TextView titleView;
	private CaseListViewModel caseListModel;
	List<CaseListViewModel.CaseInforPartModel> cases;
	List<CaseListViewModel.CaseInforPartModel> cachedCases;
	private void initViews() {
		refreshListView = ((RefreshListView) findViewById(R.id.case_listview));
		refreshListView.setVisibility(View.VISIBLE);
		backButton = ((ImageButton) findViewById(R.id.header_back));
		backButton.setOnClickListener(this);
		titleView = ((TextView) findViewById(R.id.header_title));
		titleView.setText("案例管理");
		refreshListView.setOnRefreshListener(new CaseManagerRefreshListener(
				CaseManagerActivity.this));
	}

	/**
	 * Sets requestType to 1002 before sending so the reply goes to the list-parsing branch of
	 * parserJson; it does not touch the page field, and parserJson appends only when that field is
	 * not 1, so a caller loading a later page must set page as well.
	 */
	final void loadPage(int page) {
		CaseListFormModel formModel = new CaseListFormModel();
		String token = RenvoViaApplication.getToken();
		String stamp = RenvoViaApplication.getStamp();
		formModel.setToken(token);
		formModel.setStamp(stamp);
		formModel.setPage(page);
		String params = JavaBeanToURLUtils.getParamToString(formModel);
		requestType = 1002;
		sendRequest(formModel.getKey(), params);
	}

	private void loadFirstPage() {
		// Resetting page to 1 makes parserJson replace the list and adapter instead of appending
		// to them.
		page = 1;
		loadPage(1);
	}

	public void sendRequest(String url, String params) {
		httpNewGet(url, params);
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.case_management_list);
		cachedCases = new ArrayList<CaseListViewModel.CaseInforPartModel>();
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
		// Empty replies are ignored and leave the current list as it is.
		if (!StringUtils.isEmpty(json)) {
			switch (requestType) {
			case 1000:
				LogUtils.i("--json--" + json);
				// For 1000 and 1001 the reply is only logged and the list is reloaded from page 1.
				loadFirstPage();
				break;
			case 1001:
				LogUtils.i("--json--" + json);
				loadFirstPage();
				break;
			case 1002:
				caseListModel = ParserJsonUtils.parserJson(json,
						CaseListViewModel.class, CaseManagerActivity.this);
				if (caseListModel != null && caseListModel.getCases() != null
						&& caseListModel.getCases().size() > 0) {
					// A full batch is 20 items: a reply with 20 cases leaves hasMore true, one
					// with 7 sets it false; an empty or missing list changes neither hasMore nor
					// the adapter.
					if (caseListModel.getCases().size() < 20) {
						hasMore = false;
					} else {
						hasMore = true;
					}
					// The adapter was built on the same cases list, so appending to it and
					// notifying shows the new rows; on page 1, or before any adapter exists, the
					// list is replaced and a new adapter is set.
					if (adapter != null && page != 1) {
						cases.addAll(caseListModel.getCases());
						adapter.notifyDataSetChanged();
					} else {
						cases = caseListModel.getCases();
						adapter = new CaseManagerListAdapter(
								CaseManagerActivity.this, cases,
								CaseManagerActivity.this);
						refreshListView.setAdapter(adapter);
					}
				}
				break;
			case 1003:
				LogUtils.i("--json--" + json);
				break;
			default:
				break;
			}
		}
	}

}
