/*
 * Opens MyDataActivity for the applicant in the tapped row. It passes that row's AccountSN as
 * accountSN and AliasName as titleUserName, reading the row from the activity's applyList at the
 * position captured when the row was bound.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

// 查看资料
class ApplyOpenDataListener implements View.OnClickListener {
    final ApplyItemAdapter adapter;
    private final int position;

    ApplyOpenDataListener(final ApplyItemAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyDataActivity.class);
        intent.putExtra("accountSN", adapter.activity.applyList.get(position).AccountSN);
        intent.putExtra("titleUserName", adapter.activity.applyList.get(position).AliasName);
        adapter.context.startActivity(intent);
    }
}
