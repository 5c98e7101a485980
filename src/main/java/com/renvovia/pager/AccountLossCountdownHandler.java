/*
 * Runs on the thread that created it and turns each countdown tick into text on the pager's resend
 * button. It works with AccountLossCountdownThread through the pager's codeButton and countingDown
 * fields, and the last tick clears that flag.
 */
package com.renvovia.pager;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.renvovia.R;

/**
 * Updates the resend button from each countdown tick.
 */
class AccountLossCountdownHandler extends Handler {
    final AccountLossCodePager pager;

    AccountLossCountdownHandler(AccountLossCodePager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what carries the seconds left, counting from 120 down to 1.
        int time = msg.what;
        // Every tick sets the grey countdown text first, including the last one, and the final
        // branch then overwrites it.
        pager.codeButton.setTextColor(Color.parseColor("#5f5f5f"));
        pager.codeButton.setText(time + "秒后重新获取");
        // The tick with 1 is the last one the thread sends; it re-enables the button and restores
        // its look.
        if (time == 1) {
            pager.countingDown = false;
            pager.codeButton.setEnabled(true);
            pager.codeButton.setText("重新获取验证码");
            pager.codeButton.setBackgroundResource(R.drawable.btn_selector);
            pager.codeButton.setTextColor(Color.WHITE);
        }
    }
}
