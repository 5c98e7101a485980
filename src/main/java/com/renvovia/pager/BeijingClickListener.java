package com.renvovia.pager;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

/**
 * Shows and saves the name, stores cityIds index 0 through setCitySN, then closes the dialog
 * and reloads. cityDialog is always set here, because this listener is only attached inside
 * showCityDialog.
 */
class BeijingClickListener implements View.OnClickListener {
	final CityPickerPager pager;

	BeijingClickListener(CityPickerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.cityButton.setText("北京");
		pager.cityButton.setVisibility(View.VISIBLE);
		SharedPreferencesUtil.saveString(pager.context, "cityName", "北京");
		RenvoViaApplication.setCitySN(pager.cityIds.get(0));
		pager.cityDialog.dismiss();
		pager.initData();
	}

}
