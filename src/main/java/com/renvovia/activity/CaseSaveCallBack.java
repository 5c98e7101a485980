/*
 * Drives the save-image UI on CaseDetailActivity while a file download runs: the save button is
 * swapped for a progress bar during loading and swapped back on success or failure.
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

class CaseSaveCallBack extends RequestCallBack<File> {

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		RenvoViaApplication.showToast("保存失败！");
		activity.saveButton.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.saveButton.setVisibility(View.GONE);
		
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		RenvoViaApplication.showToast("已保存到相册");
		activity.saveButton.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.parse("file://" + filePath);
		scanIntent.setData(uri);
		activity.sendBroadcast(scanIntent);
	}

	CaseSaveCallBack(CaseDetailActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}
	final CaseDetailActivity activity;
	private final String filePath;
}
