/*
 * Fetches the header bitmap from the part model's NaturUrl and hands it to the activity's handler
 * as a what-100 message, which PlannerDataHeaderHandler then shows.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PersonDetailViewModel;

//将网络请求复制成Runnable
class PlannerHeaderLoader implements Runnable {
    
    final PlannerDataActivity plannerDataActivity;
    private final PersonDetailViewModel.PersonDetailPartModel partModel;

        PlannerHeaderLoader(PlannerDataActivity plannerdataactivity,
                PersonDetailViewModel.PersonDetailPartModel personDetailPartModel) {
            plannerDataActivity = plannerdataactivity;
            partModel = personDetailPartModel;
        }

        @Override
		public void run() {
            // run waits here until getBitMBitmap returns.
            Bitmap image = IVUtils.getBitMBitmap(partModel.NaturUrl);
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message m = Message.obtain();
            m.what = 100;
            m.obj = image;
            plannerDataActivity.handler.sendMessage(m);
        }
    }
