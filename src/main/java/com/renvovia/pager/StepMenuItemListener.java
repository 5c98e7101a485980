/*
 * Turns a tap on a step's swipe menu into a pager call: index 0 sets or clears the step's top
 * state through setStepTop, and index 1 deletes the step.
 */
package com.renvovia.pager;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.tool.LogUtils;

/*
 * 步骤项左滑菜单点击监听类
 */
class StepMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final PlotDetailPager pager;

    StepMenuItemListener(PlotDetailPager detailPager) {
        this.pager = detailPager;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            int top = 1;
            // A first item titled with this literal sends top 2; any other title sends top 1.
            if (menu.getMenuItem(0).getTitle().equals("\u6807\u8BB0")) {
                top = 2;
            }
            pager.setStepTop(position, top);
        } else if (index == 1) {
            LogUtils.i("=====删除=======");
            pager.delete(position);
        }
        return false;
    }
}
