/*
 * Updates the code-request button of a RegisterCodePager on the UI thread for each countdown tick,
 * where the message's what field carries the seconds left.
 */
package com.renvovia.pager;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.renvovia.R;

class CountdownHandler extends Handler {
    final RegisterCodePager pager;

    CountdownHandler(RegisterCodePager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        int val = msg.what;
        pager.getCodeButton.setTextColor(Color.parseColor("#5f5f5f"));
        pager.getCodeButton.setText(val + "秒后重新获取");
        // A tick of 1 is the last one CountdownThread sends, so it ends counting and restores the
        // button so a new code can be requested.
        if (val == 1) {
            pager.counting = false;
            pager.getCodeButton.setEnabled(true);
            pager.getCodeButton.setText("重新获取验证码");
            pager.getCodeButton
                    .setBackgroundResource(R.drawable.btn_code_round);
            pager.getCodeButton.setTextColor(Color.WHITE);
        }
    }
}
