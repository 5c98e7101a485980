/*
 * After a head photo is picked, shows a rounded copy on EditSolorDataActivity, writes the original
 * bitmap to soloruserhead.jpg in the cache directory and records that path as the form's image URL
 * for the upload.
 */
package com.renvovia.activity;

import android.graphics.Bitmap;

import com.renvovia.tool.IVUtils;
import com.renvovia.tool.SelectPhoto.SettingImageToView;
import com.renvovia.tool.StringUtils;
import com.king.photo.util.FileUtils;

/**
 * 头像选择回调
 * 
 * 
 */
class EditSolorHeadImageCallback implements SettingImageToView {
	final EditSolorDataActivity activity;

	EditSolorHeadImageCallback(EditSolorDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setView(Bitmap bitmap) {
		activity.headImage.setImageBitmap(IVUtils.toRoundBitmap(bitmap)); // 设置头像
		// The unrounded bitmap is saved, so the file differs from what the screen shows; the fixed
		// name overwrites the previous pick.
		FileUtils.bitMap2File(bitmap, activity.getCacheDir().getAbsolutePath() + "/",
				"soloruserhead.jpg");
		if (!StringUtils.isEmpty(activity.getCacheDir().getAbsolutePath()
				+ "/soloruserhead.jpg")) {
			activity.editForm.setImageUrl(activity.getCacheDir().getAbsolutePath()
					+ "/soloruserhead.jpg");
		}
	}

}
