/*
 * Opens EditMyDataActivity; the intent is stored in the activity's intent field before it is
 * started, replacing any intent kept there earlier.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

// 编辑按钮
class DataEditClickListener implements View.OnClickListener {
    final MyDataActivity activity;

    DataEditClickListener(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intent = new Intent(activity, EditMyDataActivity.class);
        activity.startActivity(activity.intent);
    }
}
