/*
 * Click handler for the agree button of one request row; it sends MyApplyActivity.TYPE_DELETE as
 * the status for its captured position through ApplyItemAdapter.submitStatus.
 */
package com.renvovia.activity;

import android.view.View;

// 同意
class ApplyAgreeListener implements View.OnClickListener {
    final ApplyItemAdapter adapter;
    private final int position;

    ApplyAgreeListener(final ApplyItemAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.submitStatus(position, MyApplyActivity.TYPE_DELETE);
    }
}
