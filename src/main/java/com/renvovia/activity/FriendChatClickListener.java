/*
 * Opens the chat screen for the friend at the captured row position, passing that friend's account
 * number, alias name and image URL from the adapter's list as extras.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;

class FriendChatClickListener implements View.OnClickListener {

	final FriendSearchAdapter adapter;
	private final int position;

	FriendChatClickListener(FriendSearchAdapter parentAdapter, int position) {
		this.adapter = parentAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,ChatActivity.class);
		// Appending an empty string turns AccountSN into a String extra.
		intent.putExtra("accountSN", adapter.list.get(position).AccountSN
				+ "");
		intent.putExtra("aliasName",adapter.list.get(position).AliasName);
		intent.putExtra("ImageUrl", adapter.list.get(position).ImageUrl);

		adapter.activity.startActivity(intent);
	}
}
