/*
 * Base pager over a fixed list of pages. getCount is the list size, subclasses create the view for
 * a position, and destroyItem removes it from the container. instantiateItem must return the
 * page's View itself, because isViewFromObject compares by identity and destroyItem casts the
 * object to View.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HLSPagerAdapter<T> extends PagerAdapter {

    protected List<T> pagerList;
    private Context context;

    public HLSPagerAdapter(List<T> pagerList, Context context) {
        this.pagerList = pagerList;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public abstract Object instantiateItem(ViewGroup container, int position);

    @Override
    public int getCount() {
        return pagerList.size();
    }
}
