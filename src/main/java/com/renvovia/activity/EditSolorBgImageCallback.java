/*
 * After a background photo is picked, shows it on EditSolorDataActivity, writes it to
 * soloruserbg.jpg in the cache directory and records that path as the form's natur URL for the
 * upload.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;

import com.renvovia.tool.SelectPhoto.SettingImageToView;
import com.renvovia.tool.StringUtils;
import com.king.photo.util.FileUtils;

class EditSolorBgImageCallback implements SettingImageToView {
	final EditSolorDataActivity activity;

	EditSolorBgImageCallback(EditSolorDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setView(Bitmap bitmap) {
		activity.bgImage.setImageBitmap(bitmap);
		// The file name is fixed, so each pick overwrites the previous file.
		FileUtils.bitMap2File(bitmap, activity.getCacheDir().getAbsolutePath() + "/",
				"soloruserbg.jpg");
		if (!StringUtils.isEmpty(activity.getCacheDir().getAbsolutePath()
				+ "/soloruserbg.jpg")) {
			activity.editForm.setNaturUrl(activity.getCacheDir().getAbsolutePath()
					+ "/soloruserbg.jpg");
		}
	}

}
