/*
 * Reads and writes strings and booleans in the private preferences file named config. Saves use
 * commit, which writes to disk on the calling thread and finishes before the method returns.
 */
package com.renvovia.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private static final String NAME = "config";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void saveString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return sp(context).getString(key, defValue);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return sp(context).getBoolean(key, defValue);
	}
}
