/*
 * A callback that, when its result fires, opens FriendSearchActivity; the intent is built with the
 * activity's context and started by the activity.
 */
package com.renvovia.activity;

import android.content.Intent;

import com.renvovia.callback.Callback;

// 打开好友搜索界面
class AttentionAddFriendListener implements Callback {
    final MyAttentionActivity activity;

    AttentionAddFriendListener(final MyAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        Intent intent = new Intent(activity.context, FriendSearchActivity.class);
        activity.startActivity(intent);
    }
}
