/*
 * A Runnable that fetches the bitmap at the model's NaturUrl on whichever thread runs it, then
 * sends it with what 100 to the activity's handler. DataMessageHandler handles that code by
 * setting the list header image.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PersonDetailViewModel;

// 加载头部图片并交给 handler 显示
class AvatarLoadTask implements Runnable {
    final MyDataActivity activity;
    private final PersonDetailViewModel.PersonDetailPartModel model;

    AvatarLoadTask(final MyDataActivity activity, final PersonDetailViewModel.PersonDetailPartModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        Bitmap bitmap = IVUtils.getBitMBitmap(model.NaturUrl);
        Message message = Message.obtain();
        message.what = 100;
        message.obj = bitmap;
        activity.handler.sendMessage(message);
    }
}
