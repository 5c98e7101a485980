/*
 * Holds the seven views of one apply_item row so that getView can rebind a recycled row without
 * calling findViewById again; the owning adapter is set once when the holder is built.
 */
package com.renvovia.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

// 缓存
class ApplyViewHolder {
    TextView nameText;// 用户昵称
    TextView noteText;// 留言
    ImageView avatarImage;// 用户头像
    TextView timeText;// 时间
    Button agreeButton;// 同意
    Button rejectButton;// 拒绝
    Button ignoreButton;// 忽略
    final ApplyItemAdapter adapter;

    ApplyViewHolder(final ApplyItemAdapter adapter) {
        this.adapter = adapter;
    }
}
