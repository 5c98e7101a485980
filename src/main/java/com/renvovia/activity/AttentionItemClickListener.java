/*
 * Handles a tap on a followed-account row. In select mode it opens ChatActivity with the row's
 * AccountSN as text, its AliasName and its ImageUrl; otherwise it asks the activity to open the
 * detail for that position.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;

// 列表项点击事件
class AttentionItemClickListener implements View.OnClickListener {
    final AttentionItemAdapter adapter;
    private final int position;

    AttentionItemClickListener(final AttentionItemAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.fromSelect) {
            Intent intent = new Intent(adapter.context, ChatActivity.class);
            // Adding an empty string turns AccountSN into a String extra, whatever its declared
            // type.
            intent.putExtra("accountSN", adapter.list.get(position).AccountSN + "");
            intent.putExtra("aliasName", adapter.list.get(position).AliasName);
            intent.putExtra("ImageUrl", adapter.list.get(position).ImageUrl);
            adapter.activity.startActivity(intent);
        } else {
            adapter.activity.openDetail(position);
        }
    }
}
