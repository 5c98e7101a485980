/*
 * Builds the swipe menu for each step row from its view type: type 1 gets a mark item followed by
 * delete, type 2 a cancel item followed by delete, and type 0 or any other type gets no menu. Item
 * order matters, because StepMenuItemListener treats index 0 as the top toggle and index 1 as
 * delete.
 */
package com.renvovia.pager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.tool.DensityUtils;

/*
 * 步骤左滑菜单签设置类
 */
class StepMenuCreator implements SwipeMenuCreator {
    final PlotDetailPager pager;

    StepMenuCreator(PlotDetailPager detailPager) {
        this.pager = detailPager;
    }

    /*
     * 添加标记菜单项
     */
    private void addMarkMenu(SwipeMenu menu) {

        SwipeMenuItem markItem = new SwipeMenuItem(pager.context);
        // Both the mark and cancel items use a grey background and 50dp width, so the two menus
        // look alike apart from the title.
        markItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
        markItem.setWidth(DensityUtils.dip2px(pager.context, 50.0F));
        markItem.setTitle("标记");
        markItem.setTitleSize(18);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        markItem.setTitleColor(-1);
        menu.addMenuItem(markItem);

        // Delete is added after the mark item so it sits at index 1.
        addDeleteMenu(menu);
    }

    private void addCancelMenu(SwipeMenu menu) {

        SwipeMenuItem cancelItem = new SwipeMenuItem(pager.context);
        cancelItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
        cancelItem.setWidth(DensityUtils.dip2px(pager.context, 50.0F));
        cancelItem.setTitle("取消");
        cancelItem.setTitleSize(18);
        cancelItem.setTitleColor(-1);
        menu.addMenuItem(cancelItem);
        addDeleteMenu(menu);
    }

    /*
     * 添加删除菜单项
     */
    private void addDeleteMenu(SwipeMenu menu) {

        int width = DensityUtils.dip2px(pager.context, 50.0F);
        SwipeMenuItem deleteItem = new SwipeMenuItem(pager.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.setWidth(width);
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(-1);
        menu.addMenuItem(deleteItem);
    }

    @Override
    public void create(SwipeMenu menu) {
        // The view type comes from the list's adapter for this row.
        switch (menu.getViewType()) {
            case 1:
                addMarkMenu(menu);
                break;
            case 2:
                addCancelMenu(menu);
                break;
            case 0:
            default:
                break;
        }
    }
}
