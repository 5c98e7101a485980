/*
 * Holds one list entry: the name shown in its row and the sort letters that decide its section and
 * order.
 */
package com.renvovia.view.citylistview;

public class SortModel {
	private String name;
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
