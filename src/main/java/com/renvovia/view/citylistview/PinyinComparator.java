/*
 * Orders SortModel entries for the city list. The section rank puts "@" before every letter and
 * "#" after them, letters then compare as strings, and ties fall to the getSelling text of the
 * names.
 */
package com.renvovia.view.citylistview;

import java.util.Comparator;

/** By section letter ("@" first, "#" last), then by the pinyin of the name. */
public class PinyinComparator implements Comparator<SortModel> {
	private static int rank(String letters) {
		return "@".equals(letters) ? 0 : "#".equals(letters) ? 2 : 1;
	}

	public int compare(SortModel o1, SortModel o2) {
		int r = rank(o1.getSortLetters()) - rank(o2.getSortLetters());
		if (r == 0)
			r = o1.getSortLetters().compareTo(o2.getSortLetters());
		if (r == 0) {
			CharacterParser parser = CharacterParser.getInstance();
			r = parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
		}
		return r;
	}
}
