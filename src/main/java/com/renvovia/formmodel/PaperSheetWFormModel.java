/*
 * Holds a paper's PaperSN and its Options string, with the token and stamp, for the sheet-write
 * path from getKey.
 */
package com.renvovia.formmodel;

public class PaperSheetWFormModel {
	public int PaperSN;
	/**
	 * Options is a single String, and the code does not split or validate it.
	 */
	public String Options;
	public String Token;
	public String Stamp;
	public int getPaperSN() {
		return PaperSN;
	}

	public void setPaperSN(int paperSN) {
		PaperSN = paperSN;
	}

	public String getOptions() {
		return Options;
	}

	public void setOptions(String options) {
		Options = options;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public String getKey() {
		return "/api/paper/sheetw/";
	}
}
