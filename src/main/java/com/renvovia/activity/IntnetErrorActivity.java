/*
 * Shows a fixed error layout with no title bar, requesting the window feature before
 * setContentView as Android requires.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.renvovia.R;

/**
 * 无法识别的链接：错误页
 */
public class IntnetErrorActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_error);
	}
}
