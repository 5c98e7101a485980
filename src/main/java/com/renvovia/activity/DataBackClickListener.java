/*
 * Back button on the profile screen; it delegates to onBackPressed, so it behaves like the system
 * back key.
 */
package com.renvovia.activity;

import android.view.View;

// 返回按钮
class DataBackClickListener implements View.OnClickListener {
    final MyDataActivity activity;

    DataBackClickListener(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
