/*
 * Colors every case-insensitive occurrence of a keyword red and sets the text on a TextView; empty
 * content or keyword leaves the view untouched.
 */
package com.renvovia.tool;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordTools {
	public static void setKeywordRed(String content, String keys, TextView t) {
		if (StringUtils.isEmpty(content) || StringUtils.isEmpty(keys)) {
			return;
		}
		SpannableString ss = new SpannableString(content);
		List<Integer> intList = new ArrayList<Integer>();
		int count = 0;
		int m = 0;
		while (m != -1) {
			if (count == 0) {
				m = content.toUpperCase().indexOf(keys.toUpperCase());
			} else {
				// Resuming one past the last hit finds overlapping matches: "aa" in "aaa" at 0 and
				// 1.
				m = content.toUpperCase().indexOf(keys.toUpperCase(), m + 1);
			}
			if (m != -1) {
				intList.add(m);
			} else {
				break;
			}
			count++;
		}
		for (int i = 0; i < intList.size(); i++) {
			// Each span covers the keyword's length from its start index.
			ss.setSpan(new ForegroundColorSpan(Color.RED), intList.get(i),
					keys.length() + intList.get(i),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		t.setText(ss);
	}
}
