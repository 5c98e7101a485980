/*
 * Charges each bitmap its row bytes times its height, for example 400 × 50 = 20000 for a 100×50
 * ARGB_8888 bitmap, and evicts the least recently used entries once maxBytes is passed.
 */
package com.sydedex.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The bitmap cache of BitmapCache, sized in bytes.
 */
class SizedBitmapCache extends LruCache<String, Bitmap> {
	SizedBitmapCache(BitmapCache owner, int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
