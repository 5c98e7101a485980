/*
 * Holds the title, subtitle, time and image views of one broadcast_notify_item row, plus the
 * owning activity.
 */
package com.renvovia.activity;

import android.widget.ImageView;
import android.widget.TextView;

// 缓存
class BroadcastViewHolder {
    TextView titleText;
    TextView subtitleText;
    TextView timeText;
    ImageView imageView;
    final MyBroadcastActivity activity;

    BroadcastViewHolder(final MyBroadcastActivity activity) {
        this.activity = activity;
    }
}
