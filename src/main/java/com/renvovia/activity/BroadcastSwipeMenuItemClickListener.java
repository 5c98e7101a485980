/*
 * Deletes the broadcast at the swiped row's position whichever menu item is tapped; index is not
 * checked, and the only item BroadcastSwipeMenuCreator adds is delete.
 */
package com.renvovia.activity;

// 滑动菜单点击事件
class BroadcastSwipeMenuItemClickListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener {
    final MyBroadcastActivity activity;

    BroadcastSwipeMenuItemClickListener(final MyBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
        activity.delete(position);
        return false;
    }
}
