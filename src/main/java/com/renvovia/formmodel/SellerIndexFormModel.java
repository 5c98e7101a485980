/*
 * Parses Width and Height from PhoneUtils.getFen at construction, keeps PlatType at 1, and returns
 * a fixed path from getKey; it takes no other inputs.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SellerIndexFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;

	public SellerIndexFormModel(Activity context) {
		String fenbian = PhoneUtils.getFen(context);
		// For "720*1280" this gives 720 by 1280; a missing asterisk or a non-numeric part throws
		// from the constructor.
		String[] A = fenbian.split("\\*");
		Width = Integer.valueOf(A[0]);
		Height = Integer.valueOf(A[1]);
	}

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

	public String getKey() {
		return "/api/seller/index/";
	}

}
