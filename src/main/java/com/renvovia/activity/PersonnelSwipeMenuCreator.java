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

	/**
	 * Every row gets a single delete item 68dp wide, converted to pixels, so the listener only
	 * sees index 0.
	 */
	@Override
	public void create(SwipeMenu paramSwipeMenu) {
		int k = DensityUtils.dip2px(this.activity, 68.0F);
		SwipeMenuItem localSwipeMenuItem = new SwipeMenuItem(this.activity);
		localSwipeMenuItem.setBackground(new ColorDrawable(Color
				.rgb(249, 63, 37)));
		localSwipeMenuItem.setWidth(k);
		localSwipeMenuItem.setTitle("删除");
		localSwipeMenuItem.setTitleSize(18);
		localSwipeMenuItem.setTitleColor(-1);
		paramSwipeMenu.addMenuItem(localSwipeMenuItem);
	}
}
