/*
 * Carries the same fields as SolorListFormModel (A2SN, CateXSN, Page, SortBy, PlatType, Width and
 * Height) and fills Width and Height the same way, but getKey returns the search path string.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SolorSearchFormModel {

	public int A2SN;
	public int CateXSN;
	public int Height;
	public int Width;
	public int Page;
	public int SortBy;
	public int PlatType = 1;

	
	
	public SolorSearchFormModel(Activity act) {
		String fen = PhoneUtils.getFen(act);
		// The regex '\\*' matches one literal asterisk. '480*800' parses to Width 480 and Height
		// 800, while an input without '*' leaves one part, so reading split[1] throws.
		String[] split = fen.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

	public int getA2SN() {
		return A2SN;
	}

	public int getCateXSN() {
		return CateXSN;
	}

	public int getHeight() {
		return Height;
	}

	public String getKey(){
		return "/api/solor/search/";
	}
	
	public int getPage() {
		return Page;
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getSortBy() {
		return SortBy;
	}

	public int getWidth() {
		return Width;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setPage(int page) {
		Page = page;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setSortBy(int sortBy) {
		SortBy = sortBy;
	}

	public void setWidth(int width) {
		Width = width;
	}

	
	
}
