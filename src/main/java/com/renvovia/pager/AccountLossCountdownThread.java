/*
 * Background ticker that posts the seconds left to the pager's countdownHandler once a second,
 * counting down from 120.
 */
package com.renvovia.pager;

import android.os.SystemClock;

class AccountLossCountdownThread extends Thread {
	final AccountLossCodePager pager;

	AccountLossCountdownThread(AccountLossCodePager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		// It sleeps before each send, so the first tick arrives after one second and shows 120.
		int time = 120;
		// When countingDown is cleared elsewhere, the loop stops at the next check, which comes
		// after the current sleep.
		while (time > 0 && pager.countingDown) {
			SystemClock.sleep(1000);
			pager.countdownHandler.sendEmptyMessage(time);
			time--;
		}
	}

}
