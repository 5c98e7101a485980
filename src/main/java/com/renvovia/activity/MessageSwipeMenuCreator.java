/*
 * Builds each conversation row's swipe menu with a single red delete item, 68 dp wide, converted
 * to pixels through DensityUtils.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.renvovia.tool.DensityUtils;

class MessageSwipeMenuCreator implements SwipeMenuCreator
{
	final MyMessageActivity activity;

	MessageSwipeMenuCreator(MyMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void create(SwipeMenu menu)
	{
		int menuWidth = DensityUtils.dip2px(activity, 68);
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(menuWidth);
		// 设置菜单的标题
		deleteItem.setTitle("删除会话");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		// 加载左滑菜单
		menu.addMenuItem(deleteItem);
	}
}
