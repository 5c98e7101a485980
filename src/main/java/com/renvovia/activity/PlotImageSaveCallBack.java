/*
 * Reports the result of downloading an image to a file. On failure it shows a save-failed toast.
 * On success it shows a saved-to-album toast and broadcasts a media scan for the saved path so the
 * gallery lists the new file.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.net.Uri;

import com.renvovia.RenvoViaApplication;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class PlotImageSaveCallBack extends RequestCallBack<File> { 
    final PlotImagesDetailActivity plotImagesActivity;
    /**
     * Absolute path of the downloaded file; the scan is sent for this path, so it has to be the
     * same target the download wrote to.
     */
    private final String savePath;

        PlotImageSaveCallBack(PlotImagesDetailActivity plotimagesdetailactivity, String string) {
            plotImagesActivity = plotimagesdetailactivity;
            savePath = string;
        }

        @Override
		public void onFailure(HttpException httpexception, String s) {
            RenvoViaApplication.showToast("保存失败！");
        }

        @Override
		public void onLoading(long total, long current, boolean isUploading) {
            // Only defers to the base class; no progress is shown.
            super.onLoading(total, current, isUploading);
        }

        @Override
		public void onSuccess(ResponseInfo<File> result) {
            RenvoViaApplication.showToast("已保存到相册");
            Uri uri = Uri.parse("file://"+savePath);
            plotImagesActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));// 更新相册
        }
    }
