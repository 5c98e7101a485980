/*
 * Builds a month calendar from the extendedcalendar layout and a 7-column grid fed by a
 * CalendarAdapter that shares this view's month Calendar. The previous and next buttons move that
 * Calendar, refresh the title and the grid, and ask ReservationActivity to load again. A tap on a
 * day cell goes to the OnDayClickListener.
 */
package com.daldelor.extendedcalendarview;

import java.util.Calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.ReservationActivity;

/** A month calendar: a title with the previous and next month buttons over the month grid. */
public class ExtendedCalendarView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/** The calendar made last. */
	public static ExtendedCalendarView instance;
	/** The month shown. */
	public Calendar month = Calendar.getInstance();
	/** The month title. */
	public View monthTitle;
	public CalendarAdapter adapter;
	private OnDayClickListener dayClickListener;

	public ExtendedCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each new calendar replaces the one in instance.
		instance = this;
		setOrientation(VERTICAL);
		inflate(context, R.layout.extendedcalendar, this);
		monthTitle = findViewById(R.id.calendar_month_text);
		findViewById(R.id.calendar_prev_button).setOnClickListener(this);
		findViewById(R.id.calendar_next_button).setOnClickListener(this);
		adapter = new CalendarAdapter(context, month);
		GridView grid = new GridView(context) {
			// MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, so with
			// AT_MOST the grid can grow to all its rows.
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Tall enough for the whole month, also inside a ScrollView.
				super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
			}
		};
		grid.setNumColumns(7);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		addView(grid);
		// Needed once here so the title shows the starting month.
		refresh();
	}

	/** Shows the month held in month. */
	public void refresh() {
		((TextView) monthTitle).setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
		adapter.notifyDataSetChanged();
	}

	/** The month shown, as year/month with month from 1 and no zero padding. */
	public String getCurrentDate() {
		return month.get(Calendar.YEAR) + "/" + (month.get(Calendar.MONTH) + 1);
	}

	public void setOnDayClickListener(OnDayClickListener listener) {
		dayClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Moving to day 1 first keeps the step off the end of a month; from the 31st, adding a
		// month would otherwise clamp to the shorter month's last day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, v.getId() == R.id.calendar_next_button ? 1 : -1);
		refresh();
		// This always runs, so ReservationActivity.instance must be set whenever the buttons can
		// be tapped.
		ReservationActivity.instance.needsCalendarDate = true;
		ReservationActivity.instance.loadDetail();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Day day = adapter.dayAt(position);
		if (day != null && dayClickListener != null) {
			dayClickListener.onDayClicked(parent, view, position, id, day);
		}
	}
}
