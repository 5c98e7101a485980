/*
 * Base for an endlessly paging image carousel. Subclasses map each page number onto the shared
 * imageViews list by modulo, so one ImageView stands for many pages. Views are matched to pages by
 * identity.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public abstract class CarouselAdapter extends PagerAdapter {

    protected List<ImageView> imageViews;
    private Context context;

    public CarouselAdapter(List<ImageView> pagerList, Context context) {
        this.imageViews = pagerList;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 销毁条目: with two pictures the page leaving and the page shown share one view, which stays
        if (object != imageViews.get(((ViewPager) container).getCurrentItem() % imageViews.size()))
            container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With three images, pages 0, 3, 6 and so on all map to imageViews.get(0); an empty list
        // would make the modulo divide by zero.
        return Integer.MAX_VALUE;
    }


}
