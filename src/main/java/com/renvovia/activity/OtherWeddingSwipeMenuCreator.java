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

	/**
	 * Item 0 is the 标记 toggle and item 1 is delete. The swipe listener switches on that index and
	 * reads item 0's title.
	 */
	private void addMarkAction(SwipeMenu paramSwipeMenu) {
		SwipeMenuItem localSwipeMenuItem = new SwipeMenuItem(activity);
		localSwipeMenuItem
				.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		localSwipeMenuItem.setWidth(DensityUtils.dip2px(activity, 50.0F));
		localSwipeMenuItem.setTitle("标记");
		localSwipeMenuItem.setTitleSize(18);
		localSwipeMenuItem.setTitleColor(-1);
		paramSwipeMenu.addMenuItem(localSwipeMenuItem);
		// Delete is appended last so it lands at index 1, which the listener treats as delete.
		addDeleteAction(paramSwipeMenu);
	}

	private void addCancelAction(SwipeMenu paramSwipeMenu) {
		SwipeMenuItem localSwipeMenuItem = new SwipeMenuItem(activity);
		localSwipeMenuItem
				.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
		localSwipeMenuItem.setWidth(DensityUtils.dip2px(activity, 50.0F));
		localSwipeMenuItem.setTitle("取消");
		localSwipeMenuItem.setTitleSize(18);
		localSwipeMenuItem.setTitleColor(-1);
		paramSwipeMenu.addMenuItem(localSwipeMenuItem);
		// Delete is appended after 取消 so it also lands at index 1.
		addDeleteAction(paramSwipeMenu);
	}

	private void addDeleteAction(SwipeMenu paramSwipeMenu) {
		int k = DensityUtils.dip2px(activity, 50.0F);
		SwipeMenuItem localSwipeMenuItem = new SwipeMenuItem(activity);
		localSwipeMenuItem.setBackground(new ColorDrawable(Color
				.rgb(249, 63, 37)));
		localSwipeMenuItem.setWidth(k);
		localSwipeMenuItem.setTitle("删除");
		localSwipeMenuItem.setTitleSize(18);
		localSwipeMenuItem.setTitleColor(-1);
		paramSwipeMenu.addMenuItem(localSwipeMenuItem);
	}

	/**
	 * The menu depends on the row's view type, which PlotStepAdapter takes from IsToped. Type 1
	 * gets 标记 and 删除, type 2 gets 取消 and 删除, and any other type gets no items.
	 */
	@Override
	public void create(SwipeMenu paramSwipeMenu) {
		switch (paramSwipeMenu.getViewType()) {
		default:
			break;
		case 1:
			addMarkAction(paramSwipeMenu);
			break;
		case 2:
			addCancelAction(paramSwipeMenu);
			break;
		}
	}
}
