package com.renvovia.update;

import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;

public class ApkDownloader {
	/**
	 * 下载 apk 到外部存储, 完成后安装
	 */
	public static void download2(String url, String apkname, Context context, TextView textView) {
		// Does nothing if external storage is not mounted. No separator precedes apkname, so "2"
		// saves as ".../RenvoVia2.apk".
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			new HttpUtils().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/RenvoVia" + apkname + ".apk", new ApkDownloadCallback(context, textView));
		}
	}
}
