/*
 * Saves the image on the current ViewPager page. It builds a unique PNG path under the DCIM folder
 * of external storage, passes the current image's URL and that path to downloadImage, then closes
 * the popup.
 */
package com.renvovia.activity;

import android.os.Environment;
import android.view.View;

import java.util.UUID;

//保存至相册
class PlotImageSaveListener implements View.OnClickListener {
    
    final PlotImagesDetailActivity plotImagesActivity;

        PlotImageSaveListener(PlotImagesDetailActivity plotimagesdetailactivity) {
            plotImagesActivity = plotimagesdetailactivity;
        }

        @Override
		public void onClick(View view) {
            // The file name joins the first 8 characters of a random UUID with the current
            // millisecond count, so repeated saves get distinct names.
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/HLS"+"/plotlist/"+UUID.randomUUID().toString().substring(0, 8)+System.currentTimeMillis()+".png";
            // An exception from the image lookup or from starting the download is printed and
            // swallowed, so the popup below still closes.
            try {
                String uriString = plotImagesActivity.images.get(plotImagesActivity.viewPager.getCurrentItem()).getImageUrl();
                plotImagesActivity.downloadImage(uriString, savePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            plotImagesActivity.popupWindow.dismiss();
        }
    }
