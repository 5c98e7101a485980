/*
 * Drives paging of the square's talk list. A pull resets page to 1 and reloads; loading more
 * advances page and requests it only while hasMore is set, and otherwise shows a toast.
 */
package com.renvovia;

import com.renvovia.view.RefreshListView.OnRefreshListener;

// 下拉刷新、加载更多
class TalkRefreshListener implements OnRefreshListener {
	final SquareActivity activity;

	TalkRefreshListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.requestTalks(activity.page);
	}

	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.requestTalks(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
