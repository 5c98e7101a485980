/*
 * Helpers for screen size, the soft keyboard and input formats. Every validator returns false for
 * null, and String.matches must match the whole string.
 */
package com.renvovia.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PhoneUtils {
	/** "width*height" of the screen in pixels. */
	public static String getFen(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static int getPhoneWith(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static void hideInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean isMobile(String s) {
		// Exactly eleven digits: a 1, then a digit from 3 to 9, then nine more.
		return s != null && s.matches("1[3-9]\\d{9}");
	}

	public static boolean isTel(String s) {
		// A 0 with two or three more area digits, an optional hyphen, then seven or eight digits.
		return s != null && s.matches("0\\d{2,3}-?\\d{7,8}");
	}

	public static boolean isEmail(String s) {
		// The part before @ allows word characters, dot, plus and hyphen, and the domain needs at
		// least one dot.
		return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static String getPhoneBrand() {
		return Build.MANUFACTURER;
	}
}
