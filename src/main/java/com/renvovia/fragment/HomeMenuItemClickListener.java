/*
 * Click handler for one home-menu row. It passes its fixed position to the fragment's
 * handleMenuItem and then closes the menu popup, in that order.
 */
package com.renvovia.fragment;

import android.view.View;

/**
 * 主界面菜单行点击事件监听器
 */
class HomeMenuItemClickListener implements View.OnClickListener {
	final HomeMenuAdapter adapter;
	final int position;

	HomeMenuItemClickListener(HomeMenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.handleMenuItem(position);
		adapter.fragment.dismissMenuPopup();
	}
}
