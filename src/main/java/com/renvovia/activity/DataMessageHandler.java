/*
 * Handler callback for MyDataActivity. A message with what 100 carries a Bitmap, which becomes the
 * list header image, cropped to fill; messages with any other code are ignored. Returning false
 * lets the Handler's own handleMessage run as well.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

// 消息回调
class DataMessageHandler implements Handler.Callback {
    final MyDataActivity activity;

    DataMessageHandler(final MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            activity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
            activity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        return false;
    }
}
