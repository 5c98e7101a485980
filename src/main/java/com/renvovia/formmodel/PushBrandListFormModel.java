/*
 * Builds Width and Height from the text PhoneUtils.getFen returns, keeps PlatType at 1 and Page at
 * 0 until set, and pairs them with a fixed path from getKey.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class PushBrandListFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;
	public int Page;
	
	public PushBrandListFormModel(Activity context) {
		String fenbian = PhoneUtils.getFen(context);
		// The text "720*1280" yields 720 and 1280. Text without an asterisk makes A[1] throw, and
		// a non-numeric part makes Integer.valueOf throw.
		String []A=fenbian.split("\\*");
		Width=Integer.valueOf(A[0]);
		Height= Integer.valueOf(A[1]);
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

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String getKey() {
		return "/api/push/brandlist/";
	}
}
