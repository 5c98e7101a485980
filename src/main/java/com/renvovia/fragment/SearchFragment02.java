/*
 * Shows the observer results of a keyword search in a pull-to-refresh list. setKeyword must be
 * called before initData, which registers SearchSolorRefreshListener and fetches page 1. Each
 * reply is logged, then parsed: page 1, or no adapter yet, replaces solors, and any later page
 * appends to it. flag stays true only while pages come back full with 20 entries. isFrist keeps
 * the no-results toast to searches that have not shown anything yet.
 */
package com.renvovia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseFragment;
import com.renvovia.formmodel.SearchListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.SearchListViewModel;

import java.util.List;

/**
 * 类说明：搜索观察
 */
public class SearchFragment02 extends BaseFragment {

	private RefreshListView listView;// 观察ListView
	String keyword;
	private SearchSolorAdapter adapter;
	private SearchListViewModel result;
	/**
	 * This field, not requestPage's same-named parameter, is what parserJson compares with 1 to
	 * decide whether to replace or append.
	 */
	int page = 1;// 页数
	boolean flag = true;
	boolean isFrist = true;

	List<SearchListViewModel.SearchSolorPartModel> solors;

	// 观察加载代码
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


	@Override
	public void initData() {
		listView.setOnRefreshListener(new SearchSolorRefreshListener(this));
		requestPage(1);
	}

	// 解析Json数据
	@Override
	public void parserJson(String result) {
		LogUtils.i("搜索---" + result);
		if (StringUtils.isEmpty(result)) {
			return;
		}
		this.result = ParserJsonUtils.parserJson(result, SearchListViewModel.class,
				context);
		if (this.result != null
				&& this.result.getSolors() != null
				&& this.result.getSolors().size() > 0) {
			// For example, 20 observers keep flag true, while 12 set it false because the results
			// have run out.
			if (this.result.getSolors().size() < 20) {
				flag = false;
			} else {
				flag = true;
			}
			// Appending keeps the list that the adapter already holds, so notifyDataSetChanged is
			// enough to show the new rows.
			if (adapter != null && page != 1) {
				solors.addAll(this.result.getSolors());
				adapter.notifyDataSetChanged();
			} else {
				solors = this.result.getSolors();
				adapter = new SearchSolorAdapter(this, solors, context);
				listView.setAdapter(adapter);
			}
			isFrist = false;

		} else if (this.result != null && this.result.getSolors() != null
				&& this.result.getSolors().size() <= 0) {
			// The toast appears only before any observer has been shown. An empty later page just
			// sets flag false.
			if (isFrist) {
				RenvoViaApplication.showToast("很抱歉，没有搜到您要的结果.");
			}
			flag = false;
		}
	}

	// 从网络上直接获取观察关键字
	void requestPage(int page) {
		SearchListFormModel formModel = new SearchListFormModel(getActivity());
		formModel.setKeyword(keyword);
		formModel.setPage(page);
		String url = JavaBeanToURLUtils.getParamToString(formModel);
		// getKey2 selects the observer search, with the keyword and page encoded as URL
		// parameters.
		httpGet(formModel.getKey2(), url);
	}

}
