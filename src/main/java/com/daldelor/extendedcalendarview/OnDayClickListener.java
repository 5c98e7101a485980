/*
 * Receives a tap on a day cell together with the Day it shows; weekday-name and blank cells never
 * reach it.
 */
package com.daldelor.extendedcalendarview;

import android.view.View;
import android.widget.AdapterView;

/** Told of a tap on a day of the month grid. */
public interface OnDayClickListener {
	void onDayClicked(AdapterView<?> parent, View view, int position, long id, Day day);
}
