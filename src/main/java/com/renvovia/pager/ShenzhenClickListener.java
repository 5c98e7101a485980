package com.renvovia.pager;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

/**
 * Shows and saves the name, stores cityIds index 3 through setCitySN, then closes the dialog
 * and reloads. cityDialog is always set here, because this listener is only attached inside
 * showCityDialog.
 */
class ShenzhenClickListener implements View.OnClickListener {
	final CityPickerPager pager;

	ShenzhenClickListener(CityPickerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.cityButton.setText("深圳");
		pager.cityButton.setVisibility(View.VISIBLE);
		SharedPreferencesUtil.saveString(pager.context, "cityName", "深圳");
		RenvoViaApplication.setCitySN(pager.cityIds.get(3));
		pager.cityDialog.dismiss();
		pager.initData();
	}

}
