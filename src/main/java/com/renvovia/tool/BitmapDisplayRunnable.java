/*
 * Holds a loaded bitmap and its target view; when run, it passes the bitmap through
 * IVUtils.toRoundBitmap and puts the result on the view.
 */
package com.renvovia.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapDisplayRunnable implements Runnable {
	// 显示bitmap的UI任务
	// 需要bitmap和imageView两个参数
	private final Bitmap bitmap;
	private final ImageView view;

	BitmapDisplayRunnable(Bitmap bitmap, ImageView imageView) {
		this.bitmap = bitmap;
		this.view = imageView;
	}

	@Override
	public void run() {
		// 在这里更新UI
		Bitmap left = IVUtils.toRoundBitmap(bitmap);
		// This changes a view, so the task has to run on the UI thread.
		view.setImageBitmap(left);
	}
}
