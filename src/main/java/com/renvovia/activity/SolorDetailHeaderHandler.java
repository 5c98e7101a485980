/*
 * Receives messages with what code 100 and shows the carried bitmap as the list view's header
 * image, center-cropped; SolorDetailHeaderLoader posts that message.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class SolorDetailHeaderHandler implements Handler.Callback {
    final SolorDetailActivity solorDetailActivity;

        SolorDetailHeaderHandler(SolorDetailActivity solordetailactivity) {
            solorDetailActivity = solordetailactivity;
        }

        @Override
		public boolean handleMessage(Message msg) {
            // Any other what code is ignored.
            if (msg.what == 100) {
                solorDetailActivity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
                solorDetailActivity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Returning false lets the Handler's own handleMessage still run.
            return false;
        }
    }
