/*
 * Builds each swipe menu with one delete item: a red-orange background, a white title at size 18,
 * and a width of 68dp converted to pixels for the device.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.renvovia.tool.DensityUtils;

// 创建滑动菜单按钮
class BroadcastSwipeMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
    final MyBroadcastActivity activity;

    BroadcastSwipeMenuCreator(final MyBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {
        // The item is built with the application context, while the width conversion uses the
        // activity.
        com.baoyz.swipemenulistview.SwipeMenuItem deleteItem = new com.baoyz.swipemenulistview.SwipeMenuItem(activity.getApplicationContext());
        int width = DensityUtils.dip2px(activity, 68);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.setWidth(width);
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
