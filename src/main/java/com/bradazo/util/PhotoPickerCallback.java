/*
 * Lets PhotoPickerIntents report how a pick ends and fetch the activity and crop options it needs.
 */
package com.bradazo.util;

import android.app.Activity;
import android.net.Uri;

public interface PhotoPickerCallback {

	void onPhotoPicked(Uri uri);

	void onPickFailed(String msg);

	void onPickCanceled();

	CropOptions getCropOptions();

	Activity getActivity();
}
