// Stands in for the com.king.photo album demo library (no registry serves it): one chosen picture.
package com.king.photo.util;

import android.graphics.Bitmap;

public class ImageItem {
	private Bitmap bitmap;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
