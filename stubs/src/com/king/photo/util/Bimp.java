// Stands in for the com.king.photo album demo library (no registry serves it): the shared picture selection.
package com.king.photo.util;

import java.io.IOException;
import java.util.ArrayList;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Bimp {
	public static int max = 0;
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	/** Decodes the picture at path scaled down by powers of two until both sides fit 1000 pixels. */
	public static Bitmap revitionImageSize(String path) throws IOException {
		Bitmap bitmap = decode(path, 1000);
		if (bitmap == null) {
			throw new IOException("cannot decode " + path);
		}
		return bitmap;
	}

	public static Bitmap decode(String path, int side) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 1;
		while (options.outWidth / scale > side || options.outHeight / scale > side) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}
