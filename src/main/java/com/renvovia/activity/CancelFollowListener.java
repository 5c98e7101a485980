/*
 * Unfollow button handler: it first removes the contact through ChatHelper, passing the row's
 * AccountSN as a string, while the row still exists at position; cancelFollow then sends the
 * request and drops the row.
 */
package com.renvovia.activity;

import android.view.View;

import com.sydedex.utils.ChatHelper;

// 取消关注
class CancelFollowListener implements View.OnClickListener {
    final AttentionItemAdapter adapter;
    private final int position;

    CancelFollowListener(final AttentionItemAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ChatHelper.deleteFriend(adapter.context, adapter.list.get(position).AccountSN + "");
        adapter.cancelFollow(position);
    }
}
