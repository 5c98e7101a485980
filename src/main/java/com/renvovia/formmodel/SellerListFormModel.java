/*
 * Parses Width and Height from PhoneUtils.getFen at construction, keeps PlatType at 1, and holds
 * integer CateXSN, A2SN, SortBy and Page values that read 0 until set, beside a fixed path from
 * getKey.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SellerListFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;

	public int CateXSN;
	public int A2SN;
	public int SortBy;
	public int Page;

	public SellerListFormModel(Activity context) {
		String fenbian = PhoneUtils.getFen(context);
		// The text "720*1280" yields Width 720 and Height 1280. Text without an asterisk throws on
		// A[1], so construction fails before any field can be set.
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

	public int getCateXSN() {
		return CateXSN;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public int getA2SN() {
		return A2SN;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public int getSortBy() {
		return SortBy;
	}

	public void setSortBy(int sortBy) {
		SortBy = sortBy;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public String getKey() {
		return "/api/seller/list/";
	}

}
