/*
 * Reads Width and Height from PhoneUtils.getFen at construction, leaves PlatType at 1, and holds a
 * keyword and a page number. Three fixed paths, getKey1 to getKey3, share these same fields.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

/**
 * @description 搜索
 *              商家，个人，灵感
 */

public class SearchListFormModel {

	public int PlatType = 1;
	public int Width;
	public int Height;
	public String Keyword;
	public int Page;

	public SearchListFormModel(Activity context) {
		String fenbian = PhoneUtils.getFen(context);
		// The text "720*1280" gives Width 720 and Height 1280. Text lacking an asterisk fails on
		// A[1] and stops construction.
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

	public String getKeyword() {
		return Keyword;
	}

	public void setKeyword(String keyword) {
		Keyword = keyword;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	/**
	 * The three getters differ only in the path they return; the caller decides which one pairs
	 * with the fields.
	 */
	public String getKey1() {
		return "/api/search/personlist/";
	}

	public String getKey2() {
		return "/api/search/solorlist/";
	}

	public String getKey3() {
		return "/api/search/sellerlist/";
	}
}
