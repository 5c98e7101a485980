/*
 * Copies the date picked in the dialog into CreateItemPlanActivity's year, month and day, then has
 * the activity check and apply it.
 */
package com.renvovia.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 计划时间选择
 * 
 * 
 */
class PlanDateSetListener implements DatePickerDialog.OnDateSetListener {
	final CreateItemPlanActivity activity;

	PlanDateSetListener(CreateItemPlanActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {

		activity.year = year;
		// The month comes from DatePicker and is zero-based, so March arrives as 2.
		activity.month = month;
		activity.day = day;

		activity.checkAndSetDate();
	}

}
