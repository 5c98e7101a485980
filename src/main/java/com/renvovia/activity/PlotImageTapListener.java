/*
 * Closes the image detail screen when the photo view reports a tap.
 */
package com.renvovia.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PlotImageTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImageTapListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public void onPhotoTap(View view, float x, float y) {
            plotImagesActivity.finish();
        }
    }
