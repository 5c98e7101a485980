package com.renvovia.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.renvovia.tool.DensityUtils;

// 创建滑动菜单按钮
class BroadcastSwipeMenuCreator implements com.baoyz.swipemenulistview.c {
    final MyBroadcastActivity activity;

    BroadcastSwipeMenuCreator(final MyBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a_2 menu) {
        // The item is built with the application context; 68 goes through DensityUtils.dip2px with
        // the activity to give the width value.
        com.baoyz.swipemenulistview.d deleteItem = new com.baoyz.swipemenulistview.d(activity.getApplicationContext());
        int width = DensityUtils.dip2px(activity, 68);
        deleteItem.a(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.c(width);
        deleteItem.a("删除");
        deleteItem.a(18);
        deleteItem.b(Color.WHITE);
        menu.a(deleteItem);
    }
}
