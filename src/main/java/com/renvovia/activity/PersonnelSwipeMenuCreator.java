/*
 * Gives every row of the personnel list a single red delete item in its swipe menu, so a tap on it
 * always arrives as index 0.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.tool.DensityUtils;

/**
 * 列表侧滑创建事件
 * 
 * 
 */
class PersonnelSwipeMenuCreator implements SwipeMenuCreator {

	private PersonnelManageActivity activity;

	PersonnelSwipeMenuCreator(PersonnelManageActivity personnelManageActivity) {
		activity = personnelManageActivity;
	}

	@Override
	public void create(SwipeMenu menu) {
		// dip2px converts 68 dp to pixels for the screen's density, so the item keeps the same
		// size across devices.
		int k = DensityUtils.dip2px(this.activity, 68.0F);
		SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity);
		deleteItem.setBackground(new ColorDrawable(Color
				.rgb(249, 63, 37)));
		deleteItem.setWidth(k);
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(-1);
		menu.addMenuItem(deleteItem);
	}
}
