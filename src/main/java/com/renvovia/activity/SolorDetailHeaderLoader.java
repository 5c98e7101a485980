/*
 * Fetches the header bitmap from the score model's NaturUrl and sends it through the activity's
 * messageHandler as a what-100 message, which SolorDetailHeaderHandler shows.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.SolorDetailScoreViewModel;

//将网络请求复制成Runnable
class SolorDetailHeaderLoader implements Runnable {
    final SolorDetailActivity solorDetailActivity;
    private final SolorDetailScoreViewModel scoreModel;

        SolorDetailHeaderLoader(SolorDetailActivity solordetailactivity, SolorDetailScoreViewModel solordetailscoreviewmodel) {
            solorDetailActivity = solordetailactivity;
            scoreModel = solordetailscoreviewmodel;
        }

        @Override
        public void run() {
            // run waits here until getBitMBitmap returns.
            Bitmap image = IVUtils.getBitMBitmap(scoreModel.NaturUrl);
            // A new Message is allocated directly rather than taken from the pool.
            Message m = new Message();
            // The what code 100 must match the check in SolorDetailHeaderHandler, or the bitmap is
            // never shown.
            m.what = 100;
            m.obj = image;
            // 通过Handler传送消息UI线程
            solorDetailActivity.messageHandler.sendMessage(m);
        }
    }
