/*
 * Acts on taps in the step list's swipe menu: index 0 marks or unmarks the step and index 1
 * deletes it, both through OtherWeddingActivity.
 */
package com.renvovia.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.renvovia.tool.LogUtils;

/**
 * 列表侧滑点击事件
 * 
 * 
 */
class OtherWeddingSwipeMenuListener implements com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener {

	private OtherWeddingActivity activity;

	OtherWeddingSwipeMenuListener(OtherWeddingActivity otherWeddingActivity) {
		activity = otherWeddingActivity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {

		int stepStatus = 1;
		if (index == 0) {
			// A mark item sends status 2 and a cancel item sends 1, so the item's title decides
			// the direction.
			if (menu.getMenuItem(0).getTitle().equals("标记")) {
				stepStatus = 2;
			} else {
				stepStatus = 1;
			}

			activity.setStepTop(position, stepStatus);
		} else if (index == 1) {
			LogUtils.i("=====删除=======");
			activity.delete(position);
		}
		return false;
	}

}
