/*
 * Drives paging of the activity's talk list. A pull resets page to 1 and reloads; loading more
 * advances page and requests it only while hasMore is set.
 */
package com.renvovia;

import com.renvovia.view.RefreshListView.OnRefreshListener;

// 下拉刷新、加载更多
class RefreshListener implements OnRefreshListener {
	final SameCityActivity activity;

	RefreshListener(SameCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.loadTalks(activity.page);
	}

	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.loadTalks(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
