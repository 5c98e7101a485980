/*
 * Lays out one month as a 7-column grid: positions 0 to 6 are the weekday names, then blanks up to
 * the first of the month, then one cell per day. The Calendar passed in is held as is, so a month
 * changed by its owner shows after notifyDataSetChanged. Each day cell shows its number and a busy
 * mark when its year/month/day string is in the busy list. It is drawn orange when it matches the
 * selected day and showSelected is on.
 */
package com.daldelor.extendedcalendarview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovia.R;

/** The month grid: a row of weekday names, blanks up to the first day, then the days. */
public class CalendarAdapter extends BaseAdapter {
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private final Context context;
	private final Calendar month;
	private List<String> busy = new ArrayList<String>();
	private Day selected;
	private boolean showSelected;

	CalendarAdapter(Context context, Calendar month) {
		this.context = context;
		this.month = month;
	}

	private int firstDayOffset() {
		Calendar first = (Calendar) month.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// Counts the 7 name cells plus the blanks: if the 1st is a Wednesday (DAY_OF_WEEK 4,
		// SUNDAY 1), this gives 7 + 4 - 1 = 10.
		return 7 + first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	/** The day shown at position, or null for a weekday name or a blank. */
	Day dayAt(int position) {
		// With an offset of 10, position 10 gives day 1, while position 9 gives 0 and so returns
		// null.
		int day = position - firstDayOffset() + 1;
		if (day < 1) {
			return null;
		}
		return new Day(context, day, month.get(Calendar.YEAR), month.get(Calendar.MONTH));
	}

	/** Marks day as the chosen one. */
	public void setSelected(int position, Day day) {
		selected = day;
	}

	/** Whether the chosen day is drawn marked. */
	public void setShowSelected(boolean show) {
		showSelected = show;
	}

	/** The busy days, each written year/month/day with month from 1 and no zero padding. */
	public void setBusyDays(List<String> busyDays) {
		busy = busyDays;
	}

	@Override
	public int getCount() {
		// Ends the grid on the month's last day, for example 10 + 31 = 41 cells.
		return firstDayOffset() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	@Override
	public Object getItem(int position) {
		return dayAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < 7 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (position < 7) {
			TextView name = (TextView) (convertView != null ? convertView
					: inflater.inflate(R.layout.day_of_week, parent, false));
			name.setText(WEEK[position]);
			return name;
		}
		View view = convertView != null ? convertView : inflater.inflate(R.layout.day_view, parent, false);
		TextView number = (TextView) view.findViewById(R.id.calendar_day_text);
		View busyMark = view.findViewById(R.id.calendar_day_busy);
		Day day = dayAt(position);
		number.setText(day == null ? "" : String.valueOf(day.getDay()));
		// Month is stored from 0, so a MONTH of 2 and day 5 look up the year followed by "/3/5".
		boolean isBusy = day != null && busy.contains(day.getYear() + "/" + (day.getMonth() + 1) + "/" + day.getDay());
		busyMark.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
		boolean isSelected = showSelected && day != null && selected != null && selected.getYear() == day.getYear()
				&& selected.getMonth() == day.getMonth() && selected.getDay() == day.getDay();
		view.setBackgroundColor(isSelected ? context.getResources().getColor(R.color.orange) : Color.TRANSPARENT);
		return view;
	}
}
