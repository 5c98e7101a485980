/*
 * Asks for one news item by NewSN, which is a String. It carries the device screen size read in
 * the constructor, and PlatType is preset to 1.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class NewsDetailFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;
	public String NewSN;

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

	public String getNewSN() {
		return NewSN;
	}

	public void setNewSN(String newSN) {
		NewSN = newSN;
	}

	public String getKey() {
		return "/api/sight/newsdetail/";
	}

	public NewsDetailFormModel(Activity ctx) {
		String[] fen = PhoneUtils.getFen(ctx).split("\\*");
		// fen[0] becomes Width and fen[1] becomes Height, so "1080*2340" gives 1080 and 2340.
		// There is no no-argument constructor, so an Activity is always required.
		Width = Integer.valueOf(fen[0]);
		Height = Integer.valueOf(fen[1]);
	}

}
