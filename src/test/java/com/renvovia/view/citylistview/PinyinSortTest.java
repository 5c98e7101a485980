/*
 * Checks that CharacterParser gives the pinyin of Chinese city names and that PinyinComparator
 * orders SortModels by their sort letters, with "#" entries last.
 */
package com.renvovia.view.citylistview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PinyinSortTest {
	@Test
	public void citiesSortByPinyinWithOthersLast() {
		CharacterParser parser = CharacterParser.getInstance();
		assertEquals("hangzhou", parser.getSelling("杭州"));
		List<SortModel> models = new ArrayList<SortModel>();
		for (String name : new String[] { "上海", "1号城", "广州", "北京", "杭州", "保定" }) {
			SortModel m = new SortModel();
			m.setName(name);
			String letter = parser.getSelling(name).substring(0, 1).toUpperCase();
			// A first pinyin letter outside A–Z becomes "#", as for "1号城", which the expected
			// order puts after every lettered name.
			m.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
			models.add(m);
		}
		Collections.sort(models, new PinyinComparator());
		StringBuilder order = new StringBuilder();
		for (SortModel m : models)
			order.append(m.getName()).append(' ');
		assertEquals("保定 北京 广州 杭州 上海 1号城 ", order.toString());
	}
}
