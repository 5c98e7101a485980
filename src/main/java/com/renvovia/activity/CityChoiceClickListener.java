/*
 * Applies one fixed city when the city dialog is used. It sets the city button text and stores the
 * same text under the cityName preference. It then sets the app-wide city SN and the intent's city
 * extra from the fourth entry of cityIds, and closes the dialog.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

import java.io.Serializable;

class CityChoiceClickListener implements View.OnClickListener {
	final BaseActivity activity;

	CityChoiceClickListener(BaseActivity baseactivity) {
		super();
		activity = baseactivity;
	}

	@Override
	public void onClick(View v) {
		activity.cityButton.setText("\u6DF1\u5733");
		activity.cityButton.setVisibility(View.VISIBLE);
		SharedPreferencesUtil.saveString(activity, "cityName", "\u6DF1\u5733");
		RenvoViaApplication.setCitySN(activity.cityIds.get(3).intValue());
		activity.getIntent().putExtra("city", (Serializable) activity.cityIds.get(3));
		activity.dialog.dismiss();
		// The reload runs last, so the current pager's initData runs after the city SN above is
		// set.
		activity.pagers.get(activity.currentPosition).initData();
	}
}
