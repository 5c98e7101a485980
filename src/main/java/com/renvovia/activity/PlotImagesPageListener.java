/*
 * Keeps the page indicators in step with the ViewPager. When a page is selected, the indicator at
 * that index gets the selected background and every other indicator gets the unselected one. The
 * scroll callbacks do nothing.
 */
package com.renvovia.activity;

import android.support.v4.view.ViewPager;

import com.renvovia.R;

class PlotImagesPageListener implements ViewPager.OnPageChangeListener {
    
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImagesPageListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public void onPageScrollStateChanged(int state) {
        }

        @Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
		public void onPageSelected(int position) {
            // All indicators are reset on each selection, so exactly one stays selected while
            // position is inside indicatorViews. For example, with 4 indicators and position 2,
            // index 2 is selected and 0, 1 and 3 are unselected.
            for(int i=0; i<plotImagesActivity.indicatorViews.size(); i++){
                if(i == position){
                    plotImagesActivity.indicatorViews.get(position).setBackgroundResource(R.drawable.bg_indicator_selected);
                }else
                plotImagesActivity.indicatorViews.get(i).setBackgroundResource(R.drawable.bg_indicator_unselect);
            }
        }
    }
