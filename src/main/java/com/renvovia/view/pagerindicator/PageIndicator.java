package com.renvovia.view.pagerindicator;

import android.support.v4.view.ViewPager;

import com.renvovia.view.LazyViewPager;

/**
 * Receives ViewPager page change callbacks, yet binds to a LazyViewPager and takes LazyViewPager
 * listeners.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(LazyViewPager view);

    void setViewPager(LazyViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(LazyViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
