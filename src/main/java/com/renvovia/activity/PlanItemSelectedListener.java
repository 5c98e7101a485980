/*
 * Restyles the selected spinner text and turns the spinner position into the tipsType value kept
 * on CreateItemPlanActivity.
 */
package com.renvovia.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Spinner选中监听
 * 
 * 
 */
class PlanItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final CreateItemPlanActivity activity;

	PlanItemSelectedListener(CreateItemPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tx = (TextView) view;
		tx.setTextSize(14);
		tx.setGravity(Gravity.CENTER_VERTICAL);
		// Positions 0 to 4 map to 0, 1, 3, 7 and 30, so position 3 sets 7. Any other position
		// leaves tipsType unchanged.
		switch (position) {
		case 0:
			activity.tipsType = 0;
			break;
		case 1:
			activity.tipsType = 1;
			break;
		case 2:
			activity.tipsType = 3;
			break;
		case 3:
			activity.tipsType = 7;
			break;

		case 4:
			activity.tipsType = 30;
			break;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
