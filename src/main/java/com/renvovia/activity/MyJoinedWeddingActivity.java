/*
 * Shows a list of plots with a keyword search box above it, and fills one ListView from whichever
 * request was sent last. loadPlotList and search each build a form model, set requestType to the
 * kind of reply they expect, and send it through httpNewGet. parserJson switches on that field. A
 * plain-list reply goes to showPlotList, which uses JoinedWeddingListAdapter, and a search reply
 * goes to showSearchResults, which uses PlotSearchListAdapter. The search box, search button and
 * list all live inside the search bar wrapper, so initViews must run before any load.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotListFormModel;
import com.renvovia.formmodel.PlotSearchFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotListViewModel;
import com.renvovia.viewmodel.PlotSearchViewModel;

public class MyJoinedWeddingActivity extends BaseInternetActivity implements
		View.OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private ImageButton searchButton;
	private EditText searchEditText;
	private ListView listView;

	/**
	 * Tells parserJson how to read the next reply. 0 means the plain list and 1 means a keyword
	 * search; the value is set just before each request is sent.
	 */
	int requestType = 0;

	/**
	 * Parses the reply as a PlotSearchViewModel. A null model, a null Plots list or an empty one
	 * clears the adapter, but only when rows are currently shown; a list that is already empty is
	 * left alone.
	 */
	private void showSearchResults(String result) {
		PlotSearchViewModel model = ParserJsonUtils.parserJson(result,
				PlotSearchViewModel.class, this);
		if (model != null && model.Plots != null && model.Plots.size() > 0) {
			listView.setAdapter(new PlotSearchListAdapter(
					MyJoinedWeddingActivity.this, model.Plots,
					MyJoinedWeddingActivity.this));
		} else {
			if (listView != null && listView.getChildCount() > 0) {
				listView.setAdapter(null);
			}
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 标题
		View plotBar = findViewById(R.id.plot_search_bar_wrap);
		// The search bar is hidden in the shared layout until this screen makes it visible.
		plotBar.setVisibility(View.VISIBLE);

		backButton = (ImageView) findViewById(R.id.public_title_back_button);
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.public_title_textview);
		titleText.setText("我参加的婚礼");

		// The search field, the search button and the list are looked up under the search bar
		// wrapper rather than the whole window.
		searchEditText = (EditText) plotBar.findViewById(R.id.search_key);

		searchButton = (ImageButton) plotBar.findViewById(R.id.search_button);

		// 主体
		listView = (ListView) plotBar.findViewById(R.id.plot_search_list);

		// 监听事件
		searchButton.setOnClickListener(this);

		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
	}

	/**
	 * Works like showSearchResults, but parses a PlotListViewModel and builds a
	 * JoinedWeddingListAdapter over the same ListView.
	 */
	private void showPlotList(String result) {
		PlotListViewModel model = ParserJsonUtils.parserJson(result,
				PlotListViewModel.class, MyJoinedWeddingActivity.this);
		if (model != null && model.Plots != null && model.Plots.size() > 0) {
			listView.setAdapter(new JoinedWeddingListAdapter(
					MyJoinedWeddingActivity.this, model.Plots,
					MyJoinedWeddingActivity.this));
		} else {
			if (listView != null && listView.getChildCount() > 0) {
				listView.setAdapter(null);
			}
		}
	}

	/**
	 * 加载婚礼列表
	 */
	final void loadPlotList() {
		// An empty field loads page 1 of the plain list. Any other text goes to search, which
		// trims it, so a field holding only spaces ends in the keyword toast and no request.
		if (StringUtils.isEmpty(searchEditText.getText().toString())) {
			PlotListFormModel model = new PlotListFormModel();
			model.Page = 1;
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			// Set before the request goes out, so the reply handler already knows it is a plain
			// list.
			requestType = 0;
			String json = JavaBeanToURLUtils.getParamToString(model);
			httpNewGet(model.getKey(), json);
		} else {
			search();
		}
	}

	public void search() {
		String keyword = searchEditText.getText().toString().trim();
		// A blank keyword after trimming shows a toast and sends nothing, which leaves requestType
		// at its previous value.
		if (StringUtils.isEmpty(keyword)) {
			RenvoViaApplication.showToast("请输入关键词");
		} else {
			PlotSearchFormModel model = new PlotSearchFormModel();
			model.Keyword = keyword;
			model.Page = 1;
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			String json = JavaBeanToURLUtils.getParamToString(model);
			// Routes the coming reply to showSearchResults.
			requestType = 1;
			httpNewGet(model.getkey(), json);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回
		case R.id.public_title_back_button:
			onBackPressed();
			break;

		// 搜索
		case R.id.search_button:
			search();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title window feature is requested before setContentView, because Android rejects
		// window features once content has been set.
		super.onCreate(savedInstanceState);
		// 取消title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_plot);
		initViews();

		// Runs after initViews because loadPlotList reads the search field.
		loadPlotList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * android百度自由统计 基础方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String result) {
		// A null result is ignored. For branch 2, a toast is shown only when the parsed message's
		// Code equals "OK".
		LogUtils.i("=====otherPlan===========" + result);
		if (result != null) {
			switch (requestType) {
			case 0:
				showPlotList(result);
				break;
			case 1:
				showSearchResults(result);
				break;
			case 2:
				JsonpMsg msg = ParserJsonUtils.parserJson(result);
				if (msg != null) {
					if (msg.Code.equals("OK")) {
						RenvoViaApplication.showToast("申请已发送");
					}
				}
				break;

			default:
				break;
			}
		}
	}
}
