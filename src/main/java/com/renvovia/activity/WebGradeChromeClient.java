/*
 * Hides the activity's progress bar on every progress callback whatever newProgress is, so the bar
 * turns invisible at the first progress update and not only at 100.
 */
package com.renvovia.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvovia.tool.LogUtils;

class WebGradeChromeClient extends WebChromeClient {
	WebGradeChromeClient(WebGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		activity.progressBar.setVisibility(View.INVISIBLE);
		LogUtils.i("=========网页加载完成了==========");
	}

final WebGradeActivity activity;
}
