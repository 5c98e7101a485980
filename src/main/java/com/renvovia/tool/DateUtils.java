/*
 * Reads the current year and month from the default Calendar. Calendar months start at 0, so one
 * is added, and a one-digit month has no leading zero.
 */
package com.renvovia.tool;

import java.util.Calendar;

public class DateUtils {
	/** This month as "yyyy/M", the form the schedule calendar hands in. */
	public static String getYearAndMonth() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1);
	}
}
