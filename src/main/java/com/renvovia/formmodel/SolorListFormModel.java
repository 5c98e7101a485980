/*
 * Builds a paged, sortable list request. The constructor fills Width and Height by parsing the
 * '*'-separated string PhoneUtils.getFen returns for the Activity. A2SN, CateXSN, Page and SortBy
 * default to 0 and PlatType to 1 until their setters change them.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class SolorListFormModel {

	public int A2SN;
	public int CateXSN;
	public int Height;
	public int Width;
	public int Page;
	public int SortBy;
	public int PlatType = 1;

	
	
	public SolorListFormModel(Activity act) {
		String fen = PhoneUtils.getFen(act);
		// For input '1080*1920', split yields {'1080', '1920'}, so Width is 1080 and Height 1920;
		// any parts beyond the second are ignored.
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
		return "/api/solor/list/";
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
