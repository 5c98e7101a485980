/*
 * An immutable day: the day of the month, the year, and a month counted from 0 the way Calendar
 * counts it, all set once by the constructor.
 */
package com.daldelor.extendedcalendarview;

import android.content.Context;

/** A day of the calendar: getMonth() month (0-based), getYear() year, getDay() day of the month. */
public class Day {
	private final int day;
	private final int year;
	private final int month;

	public Day(Context context, int day, int year, int month) {
		this.day = day;
		this.year = year;
		this.month = month;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public int getDay() {
		return day;
	}
}
