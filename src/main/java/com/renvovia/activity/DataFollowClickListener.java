/*
 * Follow button handler: it logs the tap, then asks the activity to toggle follow state with its
 * amigoIcon and amigoTextView only when the network is connected. When offline it shows a toast
 * and changes nothing.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;

// 关注按钮点击事件
class DataFollowClickListener implements View.OnClickListener {
    final MyDataActivity activity;

    DataFollowClickListener(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtils.i("关注");
        // 网络不可用时只提示
        if (!NetUtils.isNetworkConnected(RenvoViaApplication
                .getAppContext())) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
        } else {
            activity.toggleAmigo(activity.amigoIcon, activity.amigoTextView);
        }

    }
}
