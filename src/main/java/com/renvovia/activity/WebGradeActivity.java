/*
 * Shows a rating page in a WebView. onCreate sets the title, makes the progress bar visible and
 * loads a fixed app-store detail page for this app's package, with a WebGradeChromeClient holding
 * this activity; the back button simply leaves.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;

public class WebGradeActivity extends BaseInternetActivity implements
		OnClickListener {

	private ImageButton backButton;
	ProgressBar progressBar;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_grade_layout);
		TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
		titleTextView.setText("评分");
		backButton = (ImageButton) findViewById(R.id.backButton);
		progressBar=(ProgressBar) findViewById(R.id.webProgress);
		// Shown before the page starts loading; the field is package-visible, so
		// WebGradeChromeClient, which holds this activity, can reach it.
		progressBar.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		WebView webView = (WebView) findViewById(R.id.grade_webview);
		webView.loadUrl("http://android.myapp.com/myapp/detail.htm?apkName=com.renvovia");
		webView.setWebChromeClient(new WebGradeChromeClient(this));
	}

	/**
	 * The activity issues no request of its own, so the body stays empty.
	 */
	@Override
	public void parserJson(String json) {

	}

}
