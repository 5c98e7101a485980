/*
 * Background ticker that posts 120, 119 and so on down to 1 to the pager's handler, one per
 * second, and ends early once the pager clears counting.
 */
package com.renvovia.pager;

import android.os.SystemClock;

class CountdownThread extends Thread {
    final RegisterCodePager pager;

    CountdownThread(RegisterCodePager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        for (int i = 120; i > 0 && pager.counting; i--) {
            SystemClock.sleep(1000);
            pager.handler.sendEmptyMessage(i);
        }
    }
}
