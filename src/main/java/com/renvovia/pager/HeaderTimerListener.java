/*
 * Forwards the refresh list's timer start and stop calls to SellerPager's ad carousel. The
 * carousel already exists when this listener is registered in showAdvs.
 */
package com.renvovia.pager;

import com.renvovia.view.MyRefreshListView.OnTimerStateListener;

class HeaderTimerListener implements OnTimerStateListener {

	final SellerPager pager;

	HeaderTimerListener(SellerPager pager) {
		this.pager = pager;
	}

	@Override
	public void startTimer() {
		pager.advCarousel.startTimer();
	}

	@Override
	public void stopTimer() {
		pager.advCarousel.stopTimer();
	}

}
