/*
 * Turns the list's pull-down and load-more gestures into page changes on the NewsPager. After
 * changing the page it reloads through initData.
 */
package com.renvovia.pager;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

class NewsRefreshListener implements OnRefreshListener {
	final NewsPager pager;

	NewsRefreshListener(NewsPager pager) {
		this.pager = pager;
	}

	@Override
	public void pullDownRefresh() {
		pager.page = 1; // 下拉刷新
		pager.initData();
	}

	@Override
	public void loadMore() {
		// 上拉加载更多
		if (pager.hasMore) {
			// The page is advanced before initData so that the request asks for the next page.
			pager.page = pager.page + 1;
			pager.initData();
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
