/*
 * Keeps a lazily built, process-wide LruCache of bitmaps keyed by string, sized from one eighth of
 * the runtime's maximum memory; getInstance is synchronized, so concurrent first calls build one
 * instance.
 */
package com.sydedex.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapCache {

	private static BitmapCache instance = null;
	private LruCache<String, Bitmap> cache = null;

	private BitmapCache() {
		// 当前进程可以使用的内存大小【以字节为单位】
		long runMaxMemory = Runtime.getRuntime().maxMemory();
		// 分配给MemoryCache的内存大小为当前进程可以使用的内存大小的1/8
		int cacheSize = (int) (runMaxMemory / 8);

		// With a maxMemory of 268,435,456 bytes, cacheSize becomes 33,554,432.
		cache = new SizedBitmapCache(this, cacheSize);
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * 获取图片的缓存。如果调用者获得图片的缓存，直接使用即可
	 */
	public Bitmap getBitmap(String key) {
		return cache.get(key);
	}

	/**
	 * 图片放入缓存，返回该键之前缓存的图片
	 */
	public Bitmap putBitmap(String key, Bitmap value) {
		return cache.put(key, value);
	}

}
