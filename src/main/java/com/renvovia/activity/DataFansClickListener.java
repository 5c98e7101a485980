/*
 * Opens MyFansActivity from the profile screen without extras, so the list it shows is decided
 * inside that activity.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

// 粉丝按钮点击事件
class DataFansClickListener implements View.OnClickListener {
    final MyDataActivity activity;

    DataFansClickListener(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyFansActivity.class);
        activity.startActivity(intent);
    }
}
