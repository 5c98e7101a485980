/*
 * Paging for the seller search list. A pull-down resets to page 1 and reloads. Load-more asks for
 * the next page only while the fragment's flag is set, and otherwise shows a no-more-data toast.
 */
package com.renvovia.fragment;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

/**
 * @Title: SearchSellerRefreshListener
 * @Package com.renvovia.fragment
 * @Description: 商家列表刷新监听器
 *
 */
class SearchSellerRefreshListener implements OnRefreshListener {
	final SearchFragment03 fragment;

	SearchSellerRefreshListener(SearchFragment03 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void loadMore() {
		if (fragment.flag) {
			fragment.page++;
			fragment.requestPage(fragment.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}

	@Override
	public void pullDownRefresh() {
		fragment.page = 1;
		fragment.requestPage(fragment.page);
	}
}
