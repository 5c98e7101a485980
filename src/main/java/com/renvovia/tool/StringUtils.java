/*
 * Text helpers that tolerate null: isEmpty treats null as empty, and both setters show a null
 * value as empty text while keeping any prefix.
 */
package com.renvovia.tool;

import android.widget.TextView;

public class StringUtils {
	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static void filterNull(TextView view, String value) {
		view.setText(value == null ? "" : value);
	}

	public static void addStrFilterNull(TextView view, String prefix, String value) {
		view.setText(prefix + (value == null ? "" : value));
	}
}
