/*
 * Accept action in the update dialog: it starts downloading the APK from versionModel.LinkUrl with
 * progress shown in statusText, then dismisses updateDialog.
 */
package com.renvovia.activity;

import android.view.View;

class WelcomeUpdateClickListener implements View.OnClickListener {

	@Override
	public void onClick(View arg0) {
		activity.downloadApk(activity.versionModel.LinkUrl,
				activity.versionModel.VersionTitle, activity,
				activity.statusText);

		activity.updateDialog.dismiss();
	}
	
	WelcomeUpdateClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}
	final WelcomeActivity activity;
}
