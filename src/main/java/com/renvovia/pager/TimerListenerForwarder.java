/*
 * Forwards the refresh list's timer start and stop callbacks to the owning NewsPager's
 * topCarousel, so the carousel's timer follows the list's timer state.
 */
package com.renvovia.pager;

import com.renvovia.view.MyRefreshListView.OnTimerStateListener;

class TimerListenerForwarder implements OnTimerStateListener {
    final NewsPager owner;

    TimerListenerForwarder(NewsPager owner) {
        this.owner = owner;
    }

    @Override
    public void startTimer() {
        owner.topCarousel.startTimer();
    }

    @Override
    public void stopTimer() {
        owner.topCarousel.stopTimer();
    }
}
