/*
 * Routes title bar clicks by view id. Back finishes the activity class stored as targetClass on
 * the bound TitleBar, while the action and right icon buttons both run its callback. Both fields
 * are read at click time, not when the listener is built.
 */
package com.renvovia.titlebar;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.tool.LogUtils;

/**
 * 标题栏的点击事件监听
 */
class TitleBarClickListener implements View.OnClickListener {

    final TitleBar titleBar;

    TitleBarClickListener(TitleBar box) {
        this.titleBar = box;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_fanhui:
                LogUtils.i("返回上一页");
                RenvoViaApplication.getInstance().finishActivity(titleBar.targetClass);
                break;
            case R.id.bar_action_button:
                titleBar.notifyCallback();
                break;
            case R.id.bar_right_icon_button:
                titleBar.notifyCallback();
        }
    }
}
