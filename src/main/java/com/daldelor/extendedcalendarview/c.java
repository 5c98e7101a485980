package com.daldelor.extendedcalendarview;

import android.content.Context;

/** A day of the calendar: a() month (0-based), b() year, c() day of the month. */
public class c {
	private final int day;
	private final int year;
	private final int month;

	public c(Context context, int day, int year, int month) {
		this.day = day;
		this.year = year;
		this.month = month;
	}

	public int a() {
		return month;
	}

	public int b() {
		return year;
	}

	public int c() {
		return day;
	}
}
