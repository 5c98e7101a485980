/*
 * Bridges list gestures to SolorSearchPager: pull-down goes back to page 1, which handleResponse
 * treats as a full reload, and load-more asks for the next page only while the last reply was a
 * full one.
 */
package com.renvovia.pager;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView;

class SolorSearchRefreshListener implements RefreshListView.OnRefreshListener {
	final SolorSearchPager pager;

	SolorSearchRefreshListener(SolorSearchPager pager) {
		this.pager = pager;
	}

	@Override
	public void pullDownRefresh() {
		pager.page = 1;
		pager.requestPage();
	}

	@Override
	public void loadMore() {
		if (pager.hasMore) {
			// The page is raised before requestPage reads it into the form.
			pager.page++;
			pager.requestPage();
		} else {
			// The last reply held fewer than 20 rows, so no request is sent.
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
