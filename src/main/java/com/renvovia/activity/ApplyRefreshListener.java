/*
 * Paging callbacks for the request list. Pull-down reloads page 1; load-more asks for the next
 * page only while the activity's hasMore is true, and otherwise shows a toast saying there is no
 * more data.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

// 申请列表的刷新与加载更多
class ApplyRefreshListener implements OnRefreshListener {
    final MyApplyActivity activity;

    ApplyRefreshListener(final MyApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pullDownRefresh() {
        // 重置为第一页
        activity.page = 1;
        activity.loadPage(activity.page);
    }

    @Override
    public void loadMore() {
        if (activity.hasMore) {
            // page is advanced before loadPage runs, so after page 2 has loaded, the next
            // load-more requests page 3.
            activity.page++;
            activity.loadPage(activity.page);
        } else {
            RenvoViaApplication.showToast("没有更多数据了");
        }
    }
}
