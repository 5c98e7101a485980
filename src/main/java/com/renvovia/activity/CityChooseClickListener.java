/*
 * Applies a fixed city choice from the city dialog: it labels the city button, stores the name,
 * sets the app-wide city serial from cityIds index 1, closes the dialog and then reloads the
 * current pager.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

import java.io.Serializable;

/**
 * 城市选择点击事件
 * 
 * 
 */
class CityChooseClickListener implements View.OnClickListener {

	private BaseActivity activity;

	CityChooseClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void onClick(View v) {

		activity.cityButton.setText("上海");
		activity.cityButton.setVisibility(View.VISIBLE);
		SharedPreferencesUtil.saveString(activity, "cityName", "上海");
		RenvoViaApplication.setCitySN(activity.cityIds.get(1));
		activity.getIntent().putExtra("city", (Serializable) activity.cityIds.get(1));
		activity.dialog.dismiss();
		activity.pagers.get(activity.currentPosition).initData();

	}
}
