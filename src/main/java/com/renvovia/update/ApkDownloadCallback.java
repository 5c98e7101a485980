/*
 * Download callback for an update APK. While loading, it shows percent progress in the given
 * TextView, and on error it shows a failure toast. On success it opens the system installer, but
 * only if the file has this app's package name and the same signatures as the installed app.
 * Otherwise it shows the same failure toast.
 */
package com.renvovia.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

class ApkDownloadCallback extends RequestCallBack<File> {

	private final Context context;
	private final TextView progressView;

	ApkDownloadCallback(Context context, TextView textView) {
		this.context = context;
		this.progressView = textView;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
		arg0.printStackTrace();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		progressView.setVisibility(View.VISIBLE);
		// Multiplying before dividing keeps precision in long arithmetic: total 2000 and current
		// 500 give 50000 / 2000 = 25.
		int progress = (int) ((100 * current) / total);
		progressView.setText("更新进度：" + progress + "%");
	}

	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		installApk(arg0.result);

	}

	private void installApk(File apkfile) {
		// A file that fails the check is never handed to the installer.
		if (!isSignedLikeThisApp(apkfile)) {
			Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private boolean isSignedLikeThisApp(File apkfile) {
		if (apkfile == null) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		// Reads the downloaded archive's package name and signatures without installing it; a null
		// result means the file could not be parsed.
		PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installed.signatures == null) {
				return false;
			}
			// The comparison is by set, so order does not matter: both packages must have exactly
			// the same distinct signatures.
			return new HashSet<Signature>(Arrays.asList(installed.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
