/*
 * Closes the activity's popup window on a click and changes nothing else.
 */
package com.renvovia.activity;

import android.view.View;

class PlotImageCancelListener implements View.OnClickListener {
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImageCancelListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public void onClick(View view) {
            // popupWindow is read when the click happens, not at construction, so it must be set
            // by then.
            plotImagesActivity.popupWindow.dismiss();
        }
    }
