/*
 * Restyles the selected spinner text and stores the choice on EditMyDataActivity as a one-based
 * sexyType.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * item选中监听
 * 
 * 
 */
class EditMyDataItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final EditMyDataActivity activity;

	EditMyDataItemSelectedListener(EditMyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Assumes the item view is a TextView, so the spinner's item layout must keep that type.
		TextView tx = (TextView) view;
		tx.setTextSize(14);
		tx.setTextColor(Color.parseColor("#767676"));
		tx.setGravity(Gravity.LEFT);
		tx.setPadding(8, 8, 0, 0);
		// Position is zero-based, so the first entry gives 1 and the second gives 2.
		activity.sexyType=position + 1;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
