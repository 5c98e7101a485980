/*
 * Refresh callbacks for the broadcast list. Both paths set page on the activity and then call
 * loadFirstPage; pull-down also sets hasMore back to true, and load-more increments page only
 * while hasMore holds.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.SwepRefreshListView;

// 下拉刷新广播
class BroadcastRefreshListener implements SwepRefreshListView.OnRefreshListener {
    final MyBroadcastActivity activity;

    BroadcastRefreshListener(final MyBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pullDownRefresh() {
        // 重置为第一页
        activity.page = 1;
        // Setting hasMore back to true lets a load-more after a refresh go ahead again, even if an
        // earlier load had cleared it.
        activity.hasMore = true;
        activity.loadFirstPage();
    }

    @Override
    public void loadMore() {
        if (activity.hasMore) {
            activity.page++;
            activity.loadFirstPage();
        } else {
            RenvoViaApplication.showToast("没有更多数据了");
        }
    }
}
