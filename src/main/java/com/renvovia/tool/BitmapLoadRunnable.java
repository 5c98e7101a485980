/*
 * Background task that fetches a bitmap for a path through IVUtils.getBitMBitmap and, if one comes
 * back, posts a BitmapDisplayRunnable to the activity's UI thread to show it.
 */
package com.renvovia.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapLoadRunnable implements Runnable {
	// 下载图片的任务
	private final String path;
	// 需要context以便在UI线程中显示图片，
	// context必须是Activity
	private final Context context;
	private final ImageView view;

	BitmapLoadRunnable(String path, Context context, ImageView img) {
		this.path = path;
		this.context = context;
		this.view = img;
	}

	@Override
	public void run() {
		if (!StringUtils.isEmpty(path)) {
			Bitmap bitmap = IVUtils.getBitMBitmap(path);
			// A null result posts nothing, so the view keeps whatever image it had.
			if (bitmap != null)
				((Activity) context).runOnUiThread(new BitmapDisplayRunnable(
						bitmap, view));
		}
	}
}
