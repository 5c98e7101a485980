/*
 * Handles the list's pull-down and load-more gestures for AllCaseActivity by changing its shared
 * page counter and asking it to load that page.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

/**
 * 全部案例刷新监听
 * 
 * 
 */
class AllCaseRefreshListener implements OnRefreshListener {
	final AllCaseActivity activity;

	AllCaseRefreshListener(AllCaseActivity activity) {

		this.activity = activity;
	}

	@Override
	public void loadMore() {
		// hasMore is only read here, so the page number grows only while the activity reports more
		// data.
		if (activity.hasMore) {
			activity.page++;
			activity.loadData(activity.page);
		} else {
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}

	@Override
	public void pullDownRefresh() {
		// Refresh puts paging back to page 1, so the next load-more asks for page 2.
		activity.page = 1;
		activity.loadData(activity.page);
	}

}
