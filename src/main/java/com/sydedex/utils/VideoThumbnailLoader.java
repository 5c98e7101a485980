/*
 * Makes video thumbnails for ImageWorker by treating the data object as a file path; setSize
 * stores a width and height, and the single-argument form sets both to the same value.
 */
package com.sydedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class VideoThumbnailLoader extends ImageWorker {

	protected int width;
	protected int height;

	public VideoThumbnailLoader(Context context, int size) {
		super(context);
		setSize(size);
	}

	@Override
	protected Bitmap createThumbnail(Object data) {
		// String.valueOf turns null data into the path "null"; ThumbnailUtils returns null when it
		// cannot read a frame.
		return ThumbnailUtils.createVideoThumbnail(String.valueOf(data), MediaStore.Video.Thumbnails.MICRO_KIND);
	}

	public void setSize(int size) {
		setSize(size, size);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
