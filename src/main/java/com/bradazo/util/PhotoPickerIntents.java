/*
 * Builds the camera, gallery and crop intents and steps a pick through them: a camera or gallery
 * result starts the crop, and the crop's result is reported through the callback. The camera
 * writes to the options' imageUri, and the crop reads from and writes back to that same Uri, so
 * the crop result carries no data of its own.
 */
package com.bradazo.util;

import java.io.FileNotFoundException;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class PhotoPickerIntents {

	/**
	 * handleResult recognizes only these request codes; an OK result with any other code does
	 * nothing.
	 */
	private static final int REQUEST_CAMERA = 128;
	private static final int REQUEST_GALLERY = 129;
	private static final int REQUEST_CROP = 130;

	public static Intent getCameraIntent(Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return intent;
	}

	public static Intent getGalleryIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return intent;
	}

	static Intent getCropIntent(Uri source, CropOptions options) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", options.aspectX);
		intent.putExtra("aspectY", options.aspectY);
		intent.putExtra("outputX", options.outputX);
		intent.putExtra("outputY", options.outputY);
		intent.putExtra("scale", true);
		// With return-data false the crop hands back no bitmap, and the picture exists only in the
		// file named by EXTRA_OUTPUT.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, options.imageUri);
		return intent;
	}

	/**
	 * A taken or chosen picture goes to the crop; the cropped one, written to the options' imageUri,
	 * is handed to onPhotoPicked.
	 */
	public static void handleResult(PhotoPickerCallback callback, int requestCode, int resultCode, Intent data) {
		// Any result other than OK, the crop's included, ends the pick as canceled before the
		// request code is looked at.
		if (resultCode != Activity.RESULT_OK) {
			callback.onPickCanceled();
			return;
		}
		CropOptions options = callback.getCropOptions();
		switch (requestCode) {
		case REQUEST_CAMERA:
			callback.getActivity().startActivityForResult(getCropIntent(options.imageUri, options), REQUEST_CROP);
			break;
		case REQUEST_GALLERY:
			if (data == null || data.getData() == null) {
				callback.onPickFailed("no picture chosen");
			} else {
				callback.getActivity().startActivityForResult(getCropIntent(data.getData(), options), REQUEST_CROP);
			}
			break;
		case REQUEST_CROP:
			callback.onPhotoPicked(options.imageUri);
			break;
		}
	}

	/** The picture at uri, or null when it cannot be read. */
	public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
		try {
			// decodeStream also gives null when the stream holds no decodable picture.
			return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
