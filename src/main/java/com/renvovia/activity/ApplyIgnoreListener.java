/*
 * Click handler for the ignore button of one request row; it sends MyApplyActivity.TYPE_ACCEPT as
 * the status for its captured position through ApplyItemAdapter.submitStatus.
 */
package com.renvovia.activity;

import android.view.View;

// 忽略
class ApplyIgnoreListener implements View.OnClickListener {
    final ApplyItemAdapter adapter;
    private final int position;

    ApplyIgnoreListener(final ApplyItemAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.submitStatus(position, MyApplyActivity.TYPE_ACCEPT);
    }
}
