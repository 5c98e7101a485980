/*
 * Drives paging for the invite list. A pull-down resets page to 1 and reloads. A load-more request
 * increments page and loads it while hasMore holds, and otherwise shows a no-more-data toast.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

class MyInviteRefreshListener implements OnRefreshListener
{
	final MyInviteActivity activity;

	MyInviteRefreshListener(MyInviteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void pullDownRefresh()
	{
		activity.page = 1;
		activity.loadInvites(activity.page);
	}

	@Override
	public void loadMore()
	{

		if (activity.hasMore)
		{
			activity.page++;
			activity.loadInvites(activity.page);
		} else
		{
			RenvoViaApplication.showToast("没有更多数据了");
		}
	}
}
