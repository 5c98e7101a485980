/*
 * Fills Width and Height at construction from the string PhoneUtils.getFen returns for the
 * Activity; PlatType starts at 1.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SolorIndexFormModel {

	public int Height;
	public int Width;
	public int PlatType = 1;

	
	
	public SolorIndexFormModel(Activity act) {
		String fen = PhoneUtils.getFen(act);
		// split takes a regex, hence the escaped '*': '720*1280' gives Width 720 and Height 1280,
		// while a string lacking '*' throws ArrayIndexOutOfBoundsException.
		String[] split = fen.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

	public int getHeight() {
		return Height;
	}

	public String getKey(){
		return "/api/solor/index/";
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getWidth() {
		return Width;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setWidth(int width) {
		Width = width;
	}

	
	
}
