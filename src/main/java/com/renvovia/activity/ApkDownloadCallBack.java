/*
 * Handles an APK download for WelcomeActivity: while bytes arrive it shows a percentage in the
 * given TextView, on success it passes the downloaded file to the system package installer through
 * a VIEW intent, and on failure it shows a toast and lets the activity move on through
 * enterAfterDelay.
 */
package com.renvovia.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallBack extends RequestCallBack<File> {
	private final Context context;
	private final TextView textView;
	/**
	 * 下载过程进度
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		textView.setVisibility(View.VISIBLE);
		// The percentage is computed in long arithmetic before the int cast, so 512 of 2048 bytes
		// gives 51200 / 2048 = 25 and large byte counts do not overflow an int.
		int percent = (int) (current * 100 / total);
		textView.setText("更新进度：" + percent + "%");
	}

	/**
	 * 下载成功后调用
	 */
	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		File apkFile = arg0.result;

		installApk(apkFile);
	}

	/**
	 * 下载失败后调用
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
		activity.enterAfterDelay();
		arg0.printStackTrace();
	}

	/**
	 * 跳转到安装页面
	 */
	private void installApk(File apkFile) {
		Intent installIntent = new Intent();

		installIntent.setAction(Intent.ACTION_VIEW);

		installIntent.addCategory(Intent.CATEGORY_DEFAULT);

		installIntent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");

		context.startActivity(installIntent);
	}

	ApkDownloadCallBack(WelcomeActivity activity, Context context,
			TextView textView) {
		this.activity = activity;
		this.context = context;
		this.textView = textView;
	}
	final WelcomeActivity activity;
}
