/*
 * On a long press it asks the image detail activity to show its save popup.
 */
package com.renvovia.activity;

import android.view.View;

class PlotImageLongClickListener implements View.OnLongClickListener {
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImageLongClickListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public boolean onLongClick(View view) {
            plotImagesActivity.showSavePopup();
            // Returning false marks the long press as not consumed, so Android may still deliver
            // the normal click when the finger lifts.
            return false;
        }
    }
