/*
 * Turns the seller list's pull-down and load-more gestures into page changes on SellerListPager.
 * After changing the page it reloads through loadSellers.
 */
package com.renvovia.pager;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

class SellerListRefreshListener implements OnRefreshListener {
	final SellerListPager pager;

	SellerListRefreshListener(SellerListPager pager) {
		this.pager = pager;
	}

	@Override
	public void pullDownRefresh() {
		// 重新设置加载更多
		pager.page = 1;
		pager.loadSellers();

	}

	@Override
	public void loadMore() {
		// 加载更多
		if (pager.hasMore) {
			// The page is advanced before loadSellers so that the form asks for the next page.
			pager.page = pager.page + 1;
			pager.loadSellers();
		} else {
			RenvoViaApplication.showToast("没用更多数据了");
		}

	}
}
