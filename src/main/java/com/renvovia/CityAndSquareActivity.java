/*
 * Abstract activity base: subclasses implement onPageChanged, can use the public currentIndex, and
 * send GETs through requestGet, which forwards to httpNewGet.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;

import com.renvovia.base.BaseInternetActivity;

public abstract  class CityAndSquareActivity extends BaseInternetActivity implements View.OnClickListener {
	public int currentIndex;
	
	
	public abstract void onPageChanged(int position);
	
	public void requestGet(final String key,final String params) {
		httpNewGet(key, params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
