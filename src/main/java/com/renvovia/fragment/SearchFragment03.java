/*
 * Shows the seller results of a keyword search in a pull-to-refresh list. setKeyword must be
 * called before initData, which attaches SearchSellerRefreshListener and loads page 1. parserJson
 * replaces sellers on page 1 or when no adapter exists yet, and otherwise appends the new page and
 * refreshes. flag stays true while pages arrive full with 20 sellers. isFrist allows the
 * no-results toast only until the first results appear.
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

public class SearchFragment03 extends BaseFragment {
	private RefreshListView listView;// 商家ListView
	String keyword;
	private SearchListViewModel result;
	private SearchSellerAdapter adapter;
	/**
	 * parserJson reads this field to tell the first page from later ones. requestPage's parameter
	 * of the same name does not set it.
	 */
	int page = 1;// 页数
	boolean flag = true;
	boolean isFrist = true;
	List<SearchListViewModel.SearchSellerPartModel> sellers;

	// 搜索商家加载View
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

	// 网络获取数据
	@Override
	public void initData() {
		listView.setOnRefreshListener(new SearchSellerRefreshListener(this));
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
				&& this.result.getSellers().size() > 0) {
			// For example, a reply of 20 sellers allows another page, while 5 sellers mark the
			// last one.
			if (this.result.getSellers().size() < 20) {
				flag = false;
			} else {
				flag = true;
			}
			// Later pages grow the same list the adapter was built with, so notifying the adapter
			// is enough to show the new rows.
			if (adapter != null && page != 1) {
				sellers.addAll(this.result.getSellers());
				adapter.notifyDataSetChanged();
			} else {
				sellers = this.result.getSellers();
				adapter = new SearchSellerAdapter(this, sellers, context);
				listView.setAdapter(adapter);
			}
			isFrist = false;

		} else if (this.result != null && this.result.getSellers().size() <= 0) {
			// The toast is shown only if this search has not yet displayed any sellers, and paging
			// stops in either case.
			if (isFrist) {
				RenvoViaApplication.showToast("很抱歉，没有搜到您要的结果.");
			}
			flag = false;
		}
	}

	// 网络获取商家关键字
	void requestPage(int page) {
		SearchListFormModel formModel = new SearchListFormModel(getActivity());
		formModel.setKeyword(keyword);
		formModel.setPage(page);
		String url = JavaBeanToURLUtils.getParamToString(formModel);
		// getKey3 selects the seller search, with the keyword and page encoded as URL parameters.
		httpGet(formModel.getKey3(), url);
	}
}
