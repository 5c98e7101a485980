/*
 * Logs under one fixed tag. String.valueOf turns a null message into the text null before it
 * reaches Log.
 */
package com.renvovia.tool;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "renvovia";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(Throwable e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
