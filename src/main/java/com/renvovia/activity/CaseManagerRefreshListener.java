/*
 * Pages the case list through the activity's shared page counter. Pulling down resets it to 1 and
 * reloads. Loading more increments it and loads that page only while hasMore is set; otherwise it
 * shows a no-more-data toast.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

class CaseManagerRefreshListener implements OnRefreshListener {
    final CaseManagerActivity activity;

    CaseManagerRefreshListener(final CaseManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        if (activity.hasMore) {
            activity.page++;
            activity.loadPage(activity.page);
        } else {
            RenvoViaApplication.showToast("没有更多数据了");
        }
    }

    @Override
    public void pullDownRefresh() {
        activity.page = 1;
        activity.loadPage(activity.page);
    }
}
