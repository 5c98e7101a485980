/*
 * Form whose constructor fills Width and Height from PhoneUtils.getFen. CaseSN must be set
 * afterwards, and PlatType defaults to 1.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class CaseDetailFormModel {
	public int CaseSN;
	public int Height;
	public int PlatType = 1;
	public int Width;

	public int getCaseSN() {
		return this.CaseSN;
	}

	public int getHeight() {
		return this.Height;
	}

	public int getPlatType() {
		return this.PlatType;
	}

	public int getWidth() {
		return this.Width;
	}

	public void setCaseSN(int value) {
		this.CaseSN = value;
	}

	public void setHeight(int value) {
		this.Height = value;
	}

	public void setPlatType(int value) {
		this.PlatType = value;
	}

	public void setWidth(int value) {
		this.Width = value;
	}

	public String getKey() {
		return "/api/case/detail/";
	}

	public CaseDetailFormModel(Activity activity) {
		// The string is split on '*', so "720*1280" gives Width 720 and Height 1280. Without a
		// '*', sp[1] throws ArrayIndexOutOfBoundsException.
		String s = PhoneUtils.getFen(activity);
		String[] sp = s.split("\\*");
		this.Width = Integer.valueOf(sp[0]);
		this.Height = Integer.valueOf(sp[1]);
	}
}
