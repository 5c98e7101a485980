/*
 * Paging callbacks for the followed-accounts list. Pull-down reloads page 1; load-more asks for
 * the next page only while the activity's hasMore is true, and otherwise shows a no-more-data
 * toast.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.view.RefreshListView.OnRefreshListener;

// 下拉刷新关注列表
class AttentionRefreshListener implements OnRefreshListener {
    final MyAttentionActivity activity;

    AttentionRefreshListener(final MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pullDownRefresh() {
        activity.page = 1;
        activity.loadPage(activity.page);
    }

    @Override
    public void loadMore() {

        if (activity.hasMore) {
            // page is incremented before loadPage runs, so when page 1 is showing, the next
            // load-more requests page 2.
            activity.page++;
            activity.loadPage(activity.page);
        } else {
            RenvoViaApplication.showToast("没有更多数据了");
        }
    }
}
