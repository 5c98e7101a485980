/*
 * Shows a screen for choosing a picture from the camera or the gallery, and returns the result to
 * whichever activity started it. onCreate reads the crop size and aspect from the starting intent
 * into cropOptions, which is handed out through getCropOptions. The buttons start the camera or
 * gallery activity for a result. onActivityResult passes every result to
 * PhotoPickerIntents.handleResult with this activity as the callback. onPhotoPicked, onPickFailed
 * and onPickCanceled each set this activity's result and finish it.
 */
package com.bradazo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bradazo.util.CropOptions;
import com.bradazo.util.PhotoPickerCallback;
import com.bradazo.util.PhotoPickerIntents;
import com.renvovia.R;

public class PhotoPickerAty extends Activity implements PhotoPickerCallback {

	private CropOptions cropOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; Android refuses window features requested after content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// layout resource id of this screen
		setContentView(R.layout.dialog_choose_pic);
		cropOptions = new CropOptions();
		// Missing extras fall back to defaults, so an intent with no extras yields a 300 by 300
		// output at a 1:1 aspect.
		cropOptions.setOutputX(getIntent().getIntExtra("OutputX", 300));
		cropOptions.setOutputY(getIntent().getIntExtra("OutputY", 300));
		cropOptions.setAspectX(getIntent().getIntExtra("AspectX", 1));
		cropOptions.setAspectY(getIntent().getIntExtra("AspectY", 1));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PhotoPickerIntents.handleResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onPhotoPicked(Uri uri) {
		Intent intent = new Intent();
		// The caller reads the picked image from the result intent under the key "ImageUri".
		intent.putExtra("ImageUri", uri);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onPickFailed(String msg) {
		// The message is dropped, so to the caller a failure looks the same as a cancel.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public CropOptions getCropOptions() {
		return cropOptions;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public void btnCamera(View view) {
		Uri imageUri = cropOptions.imageUri;
		Intent openCameraIntent = PhotoPickerIntents.getCameraIntent(imageUri);
		// 128 and 129 are the request codes that come back into onActivityResult for the camera
		// and the gallery.
		startActivityForResult(openCameraIntent, 128);
	}

	public void btnGallery(View view) {
		Intent selectGalleryIntent = PhotoPickerIntents.getGalleryIntent();
		startActivityForResult(selectGalleryIntent, 129);
	}

	public void btnCancel(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onPickCanceled() {
		setResult(RESULT_CANCELED);
		finish();
	}

}
