/*
 * Holds the file the camera and the crop write the picture to, and the crop's output size and
 * aspect. PhotoPickerIntents reads them straight from the package-private fields, and unset ones
 * stay 0.
 */
package com.bradazo.util;

import java.io.File;

import android.net.Uri;
import android.os.Environment;

public class CropOptions {

	/** The file the camera writes to and the crop writes its result to. */
	public Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "photo_picker.jpg"));
	int outputX;
	int outputY;
	int aspectX;
	int aspectY;

	public void setOutputX(int outputX) {
		this.outputX = outputX;
	}

	public void setOutputY(int outputY) {
		this.outputY = outputY;
	}

	public void setAspectX(int aspectX) {
		this.aspectX = aspectX;
	}

	public void setAspectY(int aspectY) {
		this.aspectY = aspectY;
	}
}
