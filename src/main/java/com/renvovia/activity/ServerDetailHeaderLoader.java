/*
 * Loads the header bitmap from the seller model's NaturUrl and posts it to the activity's handler
 * as a what-100 message, which ServerDetailHeaderHandler shows.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.SellerDetailViewModel;

//将网络请求复制成Runnable
    class ServerDetailHeaderLoader implements Runnable {

    	final ServerDetailActivity serverDetailActivity;
        private final SellerDetailViewModel model;

        ServerDetailHeaderLoader(ServerDetailActivity serverdetailactivity, SellerDetailViewModel sellerdetailviewmodel) {
            serverDetailActivity = serverdetailactivity;
            model = sellerdetailviewmodel;
        }

        @Override
        public void run() {
            // run waits here until getBitMBitmap returns.
            Bitmap image = IVUtils.getBitMBitmap(model.NaturUrl);
            // A new Message is allocated here rather than taken from the pool with Message.obtain.
            Message m = new Message();
            m.what = 100;
            m.obj = image;
            // 通过Handler传送消息UI线程
            serverDetailActivity.handler.sendMessage(m);
        }
    }
