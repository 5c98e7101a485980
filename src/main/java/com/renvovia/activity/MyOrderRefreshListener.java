/*
 * A pull-down reloads orders through loadOrders. A load-more request does nothing.
 */
package com.renvovia.activity;

import com.renvovia.view.RefreshListView;

class MyOrderRefreshListener implements RefreshListView.OnRefreshListener
{
	final MyOrderActivity activity;

	MyOrderRefreshListener(MyOrderActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void pullDownRefresh()
	{
		activity.loadOrders();
	}

	@Override
	public void loadMore()
	{

	}
}
