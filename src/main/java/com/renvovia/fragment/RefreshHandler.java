/*
 * Handles the photo refresh on the handler's thread: a message whose what is 1 makes the host
 * fragment's photoAdapter redraw, and every message is then passed to Handler's default handling.
 */
package com.renvovia.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    RefreshHandler(PlanPhotoAdapter host) {
        this.adapter = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.fragment.photoAdapter.notifyDataSetChanged();
                break;
        }
        super.handleMessage(msg);
    }

    final PlanPhotoAdapter adapter;
}
