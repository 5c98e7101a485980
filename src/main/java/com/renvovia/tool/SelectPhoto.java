/*
 * Starts PhotoPickerAty for a result and later passes the decoded bitmap to the waiting
 * SettingImageToView. The activity and target are kept in static fields, so only the latest
 * request is remembered. The host activity must forward its onActivityResult here, or the picture
 * never arrives.
 */
package com.renvovia.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bradazo.PhotoPickerAty;
import com.bradazo.util.PhotoPickerIntents;

/** Picks and crops a photo with PhotoPickerAty and hands the bitmap to the caller's view. */
public class SelectPhoto {
	private static final int REQUEST_CODE = 1020;
	private static Activity activity;
	private static SettingImageToView target;

	/** A square head picture. */
	public static void showDialog(Activity a, SettingImageToView view) {
		pick(a, view, new Intent(a, PhotoPickerAty.class));
	}

	/** A 2:1 background picture of 400x200. */
	public static void showDialogBG(Activity a, SettingImageToView view) {
		Intent intent = new Intent(a, PhotoPickerAty.class);
		intent.putExtra("OutputX", 400);
		intent.putExtra("OutputY", 200);
		intent.putExtra("AspectX", 2);
		intent.putExtra("AspectY", 1);
		pick(a, view, intent);
	}

	private static void pick(Activity a, SettingImageToView view, Intent intent) {
		activity = a;
		target = view;
		a.startActivityForResult(intent, REQUEST_CODE);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, cancelled picks and empty results are ignored, and the target stays
		// set after use.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
				&& target != null) {
			Uri uri = data.getParcelableExtra("ImageUri");
			target.setView(PhotoPickerIntents.decodeUriAsBitmap(activity, uri));
		}
	}

	public interface SettingImageToView {
		void setView(Bitmap bitmap);
	}
}
