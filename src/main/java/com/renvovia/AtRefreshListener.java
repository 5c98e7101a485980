/*
 * Pages the @-me list for MyAtMeActivity: a pull reloads from page 1. Load-more asks for the next
 * page only while hasMore is set, and otherwise shows a toast.
 */
package com.renvovia;

import com.renvovia.view.RefreshListView.OnRefreshListener;

// 下拉刷新、加载更多
class AtRefreshListener implements OnRefreshListener {
	final MyAtMeActivity activity;

	AtRefreshListener(MyAtMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.loadAtList(activity.page);
	}

	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadAtList(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
