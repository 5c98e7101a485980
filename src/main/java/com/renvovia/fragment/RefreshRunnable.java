/*
 * Runs on a worker thread and counts the shared Bimp.max up to the number of selected bitmaps. It
 * sends one refresh message per step plus a final one, then resets max to 0.
 */
package com.renvovia.fragment;

import android.os.Message;

import com.king.photo.util.Bimp;

class RefreshRunnable implements Runnable {
    RefreshRunnable(PlanPhotoAdapter host) {
        this.adapter = host;
    }

    @Override
    public void run() {
        // 每前进一张图片通知刷新一次，直到与已选数量一致
        while (Bimp.max != Bimp.tempSelectBitmap.size()) {
            Bimp.max += 1;
            Message message = new Message();
            message.what = 1;
            adapter.refreshHandler.sendMessage(message);
        }
        Message message = new Message();
        message.what = 1;
        adapter.refreshHandler.sendMessage(message);

        // Resetting makes the next run count up from zero again.
        Bimp.max = 0;
    }

    final PlanPhotoAdapter adapter;
}
