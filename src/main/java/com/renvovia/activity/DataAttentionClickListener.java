/*
 * Opens MyAttentionActivity from the profile screen with no extras, so the list it shows is
 * decided entirely inside that activity.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

// 关注按钮点击事件
class DataAttentionClickListener implements View.OnClickListener {
    final MyDataActivity activity;

    DataAttentionClickListener(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyAttentionActivity.class);
        activity.startActivity(intent);
    }
}
