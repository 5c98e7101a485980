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
			String paramString) {
		activity = picListDetailActivity;
		savePath = paramString;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		RenvoViaApplication.showToast("保存失败！");
		activity.downloadButton.setVisibility(View.VISIBLE);
		this.activity.progressBar.setVisibility(View.GONE);
	}

	/**
	 * Each progress tick hides the download button and shows the progress bar. Success and failure
	 * both restore the button and hide the bar.
	 */
	@Override
	public void onLoading(long paramLong1, long paramLong2, boolean paramBoolean){
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.downloadButton.setVisibility(View.GONE);
		super.onLoading(paramLong1, paramLong2, paramBoolean);
	}

	@Override
	public void onSuccess(ResponseInfo<File> paramResponseInfo) {
		RenvoViaApplication.showToast("已保存到相册");
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		Intent localIntent = new Intent(
				"android.intent.action.MEDIA_SCANNER_SCAN_FILE",
				Uri.parse("file://" + savePath));
		activity.sendBroadcast(localIntent);
	}
}
