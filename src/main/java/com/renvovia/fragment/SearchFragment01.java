/*
 * Shows the person results of a keyword search in a pull-to-refresh list. setKeyword must be
 * called before initData, which registers SearchPersonRefreshListener and requests page 1.
 * parserJson either replaces the list or appends to it depending on page. flag records whether the
 * last page was full, meaning 20 results, so more may follow. isFrist limits the no-results toast
 * to the time before any results have been shown.
 */
package com.renvovia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseFragment;
import com.renvovia.formmodel.SearchListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.SearchListViewModel;

import java.util.List;

public class SearchFragment01 extends BaseFragment {
	private RefreshListView listView;// 搜索结果ListView
	String keyword;
	private SearchListViewModel result;
	private SearchPersonAdapter adapter;
	/**
	 * parserJson reads this field to choose between replacing and appending. Calling requestPage
	 * does not change it, because its parameter of the same name shadows the field.
	 */
	int page = 1;// 页数
	boolean flag = true;
	boolean isFrist = true;

	List<SearchListViewModel.SearchPersonPartModel> persons;

	// 加载View
	@Override
	public View initView() {
		view = (LinearLayout) View
				.inflate(context, R.layout.fragment_search_list, null);
		listView = (RefreshListView) view.findViewById(R.id.lv_fragment_search);

		return view;
	}

	// 设置关键字
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	// 获取网络数据
	@Override
	public void initData() {
		// listview刷新监听事件
		listView.setOnRefreshListener(new SearchPersonRefreshListener(this));
		requestPage(1);
	}

	// 解析Json数据
	@Override
	public void parserJson(String result) {
		if (StringUtils.isEmpty(result)) {
			return;
		}
		this.result = ParserJsonUtils.parserJson(result, SearchListViewModel.class,
				context);
		if (this.result != null
				&& this.result.getPersons() != null
				&& this.result.getPersons().size() > 0) {
			// A full page of 20 sets flag true, while a short page, for example 7 results, sets it
			// false to mark the end.
			if (this.result.getPersons().size() < 20) {
				flag = false;
			} else {
				flag = true;
			}
			// Page 1, or a missing adapter, starts a fresh list. A later page such as 2 appends to
			// persons and refreshes the existing adapter.
			if (adapter != null && page != 1) {
				this.persons.addAll(this.result.getPersons());
				adapter.notifyDataSetChanged();
			} else {
				persons = this.result.getPersons();
				adapter = new SearchPersonAdapter(this, persons, context);
				listView.setAdapter(adapter);
			}
			isFrist = false;

		} else if (this.result != null && this.result.getPersons() != null
				&& this.result.getPersons().size() <= 0) {
			// An empty reply shows the toast only if no results have appeared yet, and it always
			// stops further paging.
			if (isFrist) {
				RenvoViaApplication.showToast("很抱歉，没有搜到您要的结果.");
			}
			flag = false;
		}
	}

	// 直接请求网络把数据传送过来
	void requestPage(int page) {
		SearchListFormModel formModel = new SearchListFormModel(getActivity());
		formModel.setKeyword(keyword);
		formModel.setPage(page);
		String url = JavaBeanToURLUtils.getParamToString(formModel);
		// getKey1 selects the person search request; the observer and seller fragments send the
		// same form through getKey2 and getKey3.
		httpGet(formModel.getKey1(), url);
	}
}
