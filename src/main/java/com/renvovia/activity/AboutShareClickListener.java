/*
 * Confirm button of the new-version dialog: it starts the APK download described by the activity's
 * versionInfo, then closes the dialog.
 */
package com.renvovia.activity;

import android.view.View;
import android.widget.TextView;

import com.renvovia.update.ApkDownloader;

/**
 * 新版本对话框确认按钮监听器
 */
class AboutShareClickListener implements View.OnClickListener {
    final MyAboutRenvoviaActivity activity;

    AboutShareClickListener(final MyAboutRenvoviaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // LinkUrl supplies the download address and VersionTitle the title; a new TextView that is
        // not attached to any layout fills the last argument.
        ApkDownloader.download2(activity.versionInfo.LinkUrl, activity.versionInfo.VersionTitle, activity, new TextView(activity));
        activity.versionDialog.dismiss();
    }
}
