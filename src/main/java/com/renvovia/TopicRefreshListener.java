/*
 * Drives paging of the topic's talk list. A pull resets page to 1 and reloads; loading more
 * advances page only while hasMore is set, and otherwise shows a toast.
 */
package com.renvovia;

import com.renvovia.view.RefreshListView.OnRefreshListener;

// 下拉刷新、加载更多
class TopicRefreshListener implements OnRefreshListener {
	final TopicActivity activity;

	TopicRefreshListener(TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh() {
		activity.page = 1;
		activity.requestTopic(activity.page);
	}

	@Override
	public void loadMore() {
		if (activity.hasMore) {
			activity.page++;
			activity.requestTopic(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
