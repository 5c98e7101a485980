/*
 * Highlights the tapped city row, then returns the city's name and the code stored for it in
 * cityCodes to the caller as an activity result, and closes the picker.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

/**
 * 城市选择Item点击监听
 * 
 * 
 */
class CityItemClickListener implements android.view.View.OnClickListener {
	private final TextView textView;

	private final int position;
	final CityListAdapter activity;

	CityItemClickListener(CityListAdapter adapter, TextView textView,
			int position) {
		activity = adapter;
		this.textView = textView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		textView.setTextColor(Color.rgb(252, 122, 70));
		String cityName = activity.activity.cityNames.get(position);
		Intent intent = new Intent();
		intent.putExtra("cityName", cityName);
		// The code is looked up by name, so duplicate names share one code, and a name missing
		// from the map puts a null extra.
		intent.putExtra("citySN", (Serializable) activity.activity.cityCodes.get(cityName));
		// Callers must check for result code -100, not RESULT_OK.
		activity.activity.setResult(-100, intent);
		activity.activity.finish();
	}

}
