/*
 * Watches MyJoinedWeddingActivity's search box. Only afterTextChanged acts: once the text becomes
 * empty, for example after the last character is deleted, it calls loadPlotList on the activity.
 */
package com.renvovia.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框清空时重新显示我参加的婚礼
 */
class SearchTextWatcher implements TextWatcher {
	final MyJoinedWeddingActivity activity;

	SearchTextWatcher(MyJoinedWeddingActivity activity) {
		this.activity = activity;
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
			activity.loadPlotList();
		}
	}
}
