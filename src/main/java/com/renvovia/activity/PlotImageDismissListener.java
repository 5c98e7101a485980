/*
 * Dismisses the activity's popup window on a click, with no other effect.
 */
package com.renvovia.activity;

import android.view.View;

class PlotImageDismissListener implements View.OnClickListener {
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImageDismissListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public void onClick(View view) {
            // popupWindow is looked up at click time, so it must already exist when the user
            // clicks.
            plotImagesActivity.popupWindow.dismiss();
        }
    }
