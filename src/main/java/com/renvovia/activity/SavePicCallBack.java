/*
 * Follows a picture download started from the viewer. While loading, the progress bar replaces the
 * download button; on success or failure they swap back and a toast is shown. A successful save
 * also broadcasts a media scan for the saved path.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 保存图片
 * 
 * 
 */
class SavePicCallBack extends RequestCallBack<File> {

	private PicListDetailActivity activity;
	private final String savePath;

	SavePicCallBack(PicListDetailActivity picListDetailActivity,
			String filePath) {
		activity = picListDetailActivity;
		savePath = filePath;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		RenvoViaApplication.showToast("保存失败！");
		activity.downloadButton.setVisibility(View.VISIBLE);
		this.activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading){
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.downloadButton.setVisibility(View.GONE);
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		RenvoViaApplication.showToast("已保存到相册");
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		Intent intent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
				Uri.parse("file://" + savePath));
		activity.sendBroadcast(intent);
	}
}
