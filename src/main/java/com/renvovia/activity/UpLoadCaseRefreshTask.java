/*
 * Steps the shared Bimp.max counter up to the selection size, posting one refresh message per
 * step, then posts one more and resets Bimp.max to 0 for the next run.
 */
package com.renvovia.activity;

import android.os.Message;

import com.king.photo.util.Bimp;

class UpLoadCaseRefreshTask implements Runnable {
	UpLoadCaseRefreshTask(UpLoadCaseAdapter adapter) {
		this.adapter = adapter;
	}

	final UpLoadCaseAdapter adapter;

	@Override
	public void run() {
		while (Bimp.max != Bimp.tempSelectBitmap.size()) {
			Bimp.max += 1;
			Message message = new Message();
			message.what = 1;
			adapter.handler.sendMessage(message);
		}

		Message message = new Message();
		message.what = 1;
		adapter.handler.sendMessage(message);
		Bimp.max = 0;
	}

}
