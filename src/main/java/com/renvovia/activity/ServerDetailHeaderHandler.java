/*
 * Takes messages with what code 100 and sets the bitmap they carry as the list view's header image
 * with center crop; ServerDetailHeaderLoader sends that message.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

//用于更新头部背景图片
    class ServerDetailHeaderHandler implements Handler.Callback {

    	final ServerDetailActivity serverDetailActivity;

        ServerDetailHeaderHandler(ServerDetailActivity serverdetailactivity) {
            serverDetailActivity = serverdetailactivity;
        }

        @Override
		public boolean handleMessage(Message msg) {
            // Messages with any other what code pass through untouched.
            if (msg.what == 100) {
                serverDetailActivity.listView.getHeaderView().setImageBitmap((Bitmap) msg.obj);
                serverDetailActivity.listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Returning false lets the Handler's own handleMessage run afterwards.
            return false;
        }
    }
