/*
 * Shows the about screen: a header with a back button, the app's version name read from
 * PackageManager, and a three-item menu list. onCreate binds the views first and then fills them
 * in setupContent. A click on a menu row goes to MenuItemClickListener, and a click on the back
 * image goes to onBackPressed.
 */
package com.renvovia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

public class MyAboutRenvoviaActivity extends Activity implements
		OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private ListView menuList;
	private TextView versionText;
	private MenuAdapter menuAdapter;
	private ArrayList<String> menuItems;
	private Intent intent;

	/**
	 * Reads versionName from this package's PackageInfo, which getPackageInfo2 returns as null
	 * when the lookup throws.
	 */
	public static String getVersionName(Context cxt) {

		return getPackageInfo2(cxt).versionName;
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.header_back_image);
		titleText = (TextView) findViewById(R.id.header_title_text);
		menuList = (ListView) findViewById(R.id.about_renvovia_menu);
		versionText = (TextView) findViewById(R.id.about_renvovia_version);
	}

	private void launchIntent(int position) {
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * Any exception is printed and swallowed, which leaves pi null.
	 */
	private static PackageInfo getPackageInfo2(Context cxt) {
		PackageInfo pi = null;
		try {
			PackageManager pm = cxt.getPackageManager();
			pi = pm
					.getPackageInfo(cxt.getPackageName(),
							PackageManager.GET_CONFIGURATIONS);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}

	private void setupContent() {
		titleText.setText("关于喜悦坊");
		backButton.setOnClickListener(this);

		versionText
				.setText("当前版本  " + getVersionName(getApplication()));

		menuItems = new ArrayList<String>();
		menuItems.add("版本更新");
		menuItems.add("新手教程");
		menuItems.add("评个分吧");

		menuList.setOnItemClickListener(new MenuItemClickListener(this));

		// The adapter is built once and reused if setupContent runs again. menuItems is rebuilt on
		// each call, but a reused adapter keeps the list it was built with.
		if (menuAdapter == null) {
			menuAdapter = new MenuAdapter(MyAboutRenvoviaActivity.this,
					menuItems, MyAboutRenvoviaActivity.this.getApplication());
		}
		menuList.setAdapter(menuAdapter);
	}

	/**
	 * Only the back image is handled, and it goes through onBackPressed rather than finishing
	 * directly.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_image:
			onBackPressed();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_about_renvovia);
		bindViews();
		setupContent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports this screen's pause and resume to StatService.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
