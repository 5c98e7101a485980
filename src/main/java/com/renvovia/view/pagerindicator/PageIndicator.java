package com.renvovia.view.pagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Receives ViewPager page change callbacks and binds to a ViewPager.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
