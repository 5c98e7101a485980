/*
 * Watches the plot search box and calls the pager's initData to load the list again each time the
 * text becomes empty. The other two callbacks do nothing.
 */
package com.renvovia.pager;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框清空时重新显示婚礼列表
 */
class SearchTextWatcher implements TextWatcher {
	final PlotSearchPager pager;

	SearchTextWatcher(PlotSearchPager pager) {
		this.pager = pager;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			pager.initData();
		}
	}
}
