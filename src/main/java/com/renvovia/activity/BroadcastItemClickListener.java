/*
 * Opens the detail of a tapped broadcast row by passing the adapter's row id, cast to int, to the
 * activity's openDetail instead of the list position.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.AdapterView;

// 广播列表项点击事件
class BroadcastItemClickListener implements AdapterView.OnItemClickListener {
    final MyBroadcastActivity activity;

    BroadcastItemClickListener(final MyBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openDetail((int) id);
    }
}
