/*
 * Builds a list query that carries the device screen size, read once when the object is
 * constructed from an Activity. Keyword, Page and Type are set by callers afterwards. PlatType
 * starts at 1 unless it is changed.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class ManuBaikeListFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;
	public String Keyword;
	public int Page;
	public int Type;

	public int getPlatType() {
		return PlatType;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public int getWidth() {
		return Width;
	}

	public void setWidth(int width) {
		Width = width;
	}

	public int getHeight() {
		return Height;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public String getKeyword() {
		return Keyword;
	}

	public void setKeyword(String keyword) {
		Keyword = keyword;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getKey() {
		return "/api/manu/baikelist/";
	}

	public ManuBaikeListFormModel(Activity ctx) {
		// screen resolution as "width*height"
		String[] fen = PhoneUtils.getFen(ctx).split("\\*");
		// The split pattern escapes the asterisk because split takes a regex, so "1080*1920" gives
		// fen[0] "1080" and fen[1] "1920". A string with no asterisk has no fen[1] and throws, and
		// a part that is not digits throws NumberFormatException.
		Width = Integer.valueOf(fen[0]);
		Height = Integer.valueOf(fen[1]);
	}
}
