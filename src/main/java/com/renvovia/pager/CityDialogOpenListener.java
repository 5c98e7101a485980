/*
 * Opens the city dialog as cancelable each time the pager's city button is tapped.
 */
package com.renvovia.pager;

import android.view.View;

class CityDialogOpenListener implements View.OnClickListener {
	final CityPickerPager pager;

	CityDialogOpenListener(CityPickerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onClick(View v) {
		pager.showCityDialog(true);
	}
}
