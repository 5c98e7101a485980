/*
 * Serves the activity's prebuilt photo views as ViewPager pages: instantiateItem adds the view at
 * the requested index to the container and returns that same view as the page key.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.adapter.HLSPagerAdapter;

import java.util.List;

class PlotImagesPagerAdapter extends HLSPagerAdapter<ImageView> {
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImagesPagerAdapter(PlotImagesDetailActivity plotimagesdetailactivity, List list, Context context) {
            super(list, context);
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public Object instantiateItem(ViewGroup viewGroup, int i) {
              // photoViews needs an entry for every page index the pager asks for; the
              // constructor's list only goes to the base adapter.
              viewGroup.addView(plotImagesActivity.photoViews.get(i));
            return plotImagesActivity.photoViews.get(i);
        }
    }
