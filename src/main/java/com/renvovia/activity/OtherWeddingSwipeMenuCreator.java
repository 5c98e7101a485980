/*
 * Builds the swipe menu for each step row, keyed by the row's view type, which PlotStepAdapter
 * takes from IsToped. Type 1 rows get a grey mark item and then a red delete item, type 2 rows get
 * a grey cancel item and then delete, and other types get no items. This matches
 * OtherWeddingSwipeMenuListener, which reads index 0 as mark or cancel and index 1 as delete.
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
class OtherWeddingSwipeMenuCreator implements SwipeMenuCreator {

	private OtherWeddingActivity activity;

	OtherWeddingSwipeMenuCreator(OtherWeddingActivity otherWeddingActivity) {
		activity = otherWeddingActivity;
	}

	private void addMarkAction(SwipeMenu menu) {
		SwipeMenuItem markItem = new SwipeMenuItem(activity);
		markItem
				.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		markItem.setWidth(DensityUtils.dip2px(activity, 50.0F));
		markItem.setTitle("标记");
		markItem.setTitleSize(18);
		// -1 is the int value of opaque white.
		markItem.setTitleColor(-1);
		menu.addMenuItem(markItem);
		// Delete is appended after the first item, so it always sits at index 1.
		addDeleteAction(menu);
	}

	private void addCancelAction(SwipeMenu menu) {
		SwipeMenuItem cancelItem = new SwipeMenuItem(activity);
		cancelItem
				.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		cancelItem.setWidth(DensityUtils.dip2px(activity, 50.0F));
		cancelItem.setTitle("取消");
		cancelItem.setTitleSize(18);
		cancelItem.setTitleColor(-1);
		menu.addMenuItem(cancelItem);
		addDeleteAction(menu);
	}

	private void addDeleteAction(SwipeMenu menu) {
		int k = DensityUtils.dip2px(activity, 50.0F);
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		deleteItem.setBackground(new ColorDrawable(Color
				.rgb(249, 63, 37)));
		deleteItem.setWidth(k);
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(-1);
		menu.addMenuItem(deleteItem);
	}

	@Override
	public void create(SwipeMenu menu) {
		switch (menu.getViewType()) {
		default:
			break;
		case 1:
			addMarkAction(menu);
			break;
		case 2:
			addCancelAction(menu);
			break;
		}
	}
}
