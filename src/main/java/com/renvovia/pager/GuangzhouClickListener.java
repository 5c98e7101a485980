package com.renvovia.pager;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

/**
 * Shows and saves the name, stores cityIds index 2 through setCitySN, then closes the dialog
 * and reloads. cityDialog is always set here, because this listener is only attached inside
 * showCityDialog.
 */
class GuangzhouClickListener implements View.OnClickListener {
	final CityPickerPager pager;

	GuangzhouClickListener(CityPickerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.cityButton.setText("广州");
		pager.cityButton.setVisibility(View.VISIBLE);
		SharedPreferencesUtil.saveString(pager.context, "cityName", "广州");
		RenvoViaApplication.setCitySN(pager.cityIds.get(2));
		pager.cityDialog.dismiss();
		pager.initData();
	}

}
