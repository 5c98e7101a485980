/*
 * Runs when a friend search is confirmed: logs the search box text, shows a prompt toast if
 * StringUtils.isEmpty reports it empty, and otherwise passes the text to the activity's
 * filterFriends.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.callback.Callback;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;

class SearchConfirmCallback implements Callback {

	final FriendSearchActivity activity;

	SearchConfirmCallback(FriendSearchActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void onResult() {

		LogUtils.i("edit_search.getText().toString()======"
				+ activity.searchEditText.getText().toString());

		if (StringUtils.isEmpty(activity.searchEditText.getText().toString())) {
			RenvoViaApplication.showToast("请输入关键字.");
		} else {
			activity.filterFriends(activity.searchEditText.getText().toString());
		}

	}

}
