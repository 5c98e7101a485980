/*
 * Item click handler for the home menu list: it passes the clicked position to the fragment, then
 * closes the menu popup.
 */
package com.renvovia.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * @Title: HomeItemClickListener
 * @Package com.renvovia.fragment
 * @Description: 主界面菜单adapter列表项点击事件监听器
 *
 */
class HomeItemClickListener implements OnItemClickListener {
	final HomeFragment fragment;
	
	HomeItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is handled first and the popup is dismissed afterwards, so handling runs while
		// the menu is still open.
		fragment.handleMenuItem(position);
		//菜单消失
		fragment.dismissMenuPopup();
	}
}
