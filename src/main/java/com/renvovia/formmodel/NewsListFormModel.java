/*
 * Builds a paged news-list request whose Width and Height come from the screen-size string at
 * construction. Page is left at 0 for the caller to set.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class NewsListFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;
	public int Page;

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

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String getKey() {
		return "/api/sight/newslist/";
	}

	public NewsListFormModel(Activity ctx) {
		String[] fen = PhoneUtils.getFen(ctx).split("\\*");
		// A size string with no asterisk fails on fen[1], so construction throws and no object is
		// created.
		Width = Integer.valueOf(fen[0]);
		Height = Integer.valueOf(fen[1]);
	}

}
