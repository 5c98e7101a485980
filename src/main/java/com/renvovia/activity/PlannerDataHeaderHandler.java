/*
 * Receives messages with what code 100 and shows the bitmap they carry as the list view's header
 * image, center-cropped; PlannerHeaderLoader sends that message once its fetch returns.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class PlannerDataHeaderHandler implements Handler.Callback {
    
    final PlannerDataActivity plannerDataActivity;

        PlannerDataHeaderHandler(PlannerDataActivity plannerdataactivity) {
            plannerDataActivity = plannerdataactivity;
        }

        @Override
		public boolean handleMessage(Message msg) {
            // Messages with any other what code are ignored.
            if (msg.what == 100) {
                plannerDataActivity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
                plannerDataActivity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }
