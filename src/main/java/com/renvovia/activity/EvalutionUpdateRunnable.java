/*
 * Raises Bimp.max one step at a time until it equals the number of selected bitmaps, sending
 * message 1 to the adapter's handler at each step and once more at the end, then resets max to 0.
 * For example, max 0 with three bitmaps sends four messages.
 */
package com.renvovia.activity;

import android.os.Message;

import com.king.photo.util.Bimp;

class EvalutionUpdateRunnable implements Runnable {

	final EvalutionImageGridAdapter adapter;

	EvalutionUpdateRunnable(EvalutionImageGridAdapter parentAdapter) {
		this.adapter = parentAdapter;
	}

	public void run() {
		while (true) {
			if (Bimp.max == Bimp.tempSelectBitmap.size()) {
				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);
				break;
			} else {
				Bimp.max += 1;
				Message message = new Message();
				message.what = 1;
				adapter.handler.sendMessage(message);
			}
		}
		Bimp.max = 0;
	}
}
