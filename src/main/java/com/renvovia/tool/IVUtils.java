/*
 * Loads images from URLs into views. setBitMap fetches with getBitMBitmap on a new thread, then on
 * the UI thread crops the result with toRoundBitmap before showing it. setPicture picks one of two
 * image libraries by phone brand. The shared BitmapUtils is built at class load from the
 * application context, and clearCache empties it.
 */
package com.renvovia.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.RenvoViaApplication;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class IVUtils {
	public static BitmapUtils utils = new BitmapUtils(RenvoViaApplication.getAppContext());

	public static void clearCache() {
		utils.clearCache();
	}

	/**
	 * Returns null when connecting or reading throws, or when the stream cannot be decoded.
	 */
	public static Bitmap getBitMBitmap(String urlpath) {
		Bitmap map = null;
		try {
			URL url = new URL(urlpath);
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream in;
			in = conn.getInputStream();
			map = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return map;
	}

	public static void setBitMap(final ImageView view, final String path,
			final Context context) {
		new Thread(new Runnable() {
			public void run() {
				if (!StringUtils.isEmpty(path)) {
					final Bitmap bitmap = getBitMBitmap(path);
					if (bitmap != null) {
						((Activity) context).runOnUiThread(new Runnable() {
							public void run() {
								Bitmap roundBitmap = toRoundBitmap(bitmap);
								view.setImageBitmap(roundBitmap);
							}
						});
					}
				}
			}
		}).start();
	}

	public static <T extends View> void setPicture(T t, String path) {
		if (t == null || StringUtils.isEmpty(path)) {
			return;
		} else {
			// On the matching brand, ImageViews go through ImageLoader; other views and other
			// brands use BitmapUtils.
			if (PhoneUtils.getPhoneBrand().equals("HUAWEI")) {
				if (t instanceof ImageView) {
					ImageView i = (ImageView) t;
					ImageLoader.getInstance().displayImage(path, i);
				} else {
					utils.display(t, path);
				}
			} else {
				utils.display(t, path);
			}
		}
	}

	/*************************************************************************
	 * 图片处理
	 * 
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// r is the shorter side, so the circle fits both dimensions.
		int r = 0;
		if (width > height) {
			r = height;
		} else {
			r = width;
		}
		Bitmap backgroundBmp = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(backgroundBmp);
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		RectF rect = new RectF(0, 0, r, r);
		canvas.drawRoundRect(rect, r / 2, r / 2, paint);
		// SRC_IN keeps source pixels only where the circle already has paint; a 200×100 source
		// gives a 200×100 bitmap whose left 100×100 square holds the whole image scaled into a
		// circle, the rest transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, null, rect, paint);
		return backgroundBmp;
	}
}
