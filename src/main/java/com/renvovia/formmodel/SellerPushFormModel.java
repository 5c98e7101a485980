/*
 * Parses Width and Height from PhoneUtils.getFen at construction, keeps PlatType at 1, and adds
 * one integer A2SN that reads 0 until set, with a fixed path from getKey.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SellerPushFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;

	public int A2SN;

	public SellerPushFormModel(Activity context) {
		String fenbian = PhoneUtils.getFen(context);
		// For "720*1280" this yields 720 and 1280; a missing asterisk or a non-numeric part
		// throws.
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

	public int getA2SN() {
		return A2SN;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public String getKey() {
		return "/api/seller/push/";
	}

}
