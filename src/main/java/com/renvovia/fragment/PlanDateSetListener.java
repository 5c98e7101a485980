/*
 * Date picker callback that copies the chosen year, month and day into the fragment's fields and
 * then asks the fragment to apply them.
 */
package com.renvovia.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * @Title: PlanDateSetListener
 * @Package com.renvovia.fragment
 * @Description: 日期选择监听器
 *
 */
class PlanDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PlanFragment01 fragment;

	PlanDateSetListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The DatePicker counts months from 0, so January is stored as 0.
		fragment.selectedYear = year;
		fragment.selectedMonth = monthOfYear;
		fragment.selectedDay = dayOfMonth;
		fragment.applySelectedDate();
	}
}
