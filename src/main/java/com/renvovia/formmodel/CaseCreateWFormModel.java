/*
 * Form with CaseTitle, CateXSN, Note, Stamp and Token and no toString override; getKey gives the
 * createw endpoint path.
 */
package com.renvovia.formmodel;

public class CaseCreateWFormModel {

	public String CaseTitle;
	public int CateXSN;
	public String Note;
	public String Stamp;
	public String Token;

	public String getCaseTitle() {
		return this.CaseTitle;
	}

	public int getCateXSN() {
		return this.CateXSN;
	}

	public String getNote() {
		return this.Note;
	}

	public String getStamp() {
		return this.Stamp;
	}

	public String getToken() {
		return this.Token;
	}

	public void setCaseTitle(String value) {
		this.CaseTitle = value;
	}

	public void setCateXSN(int value) {
		this.CateXSN = value;
	}

	public void setNote(String value) {
		this.Note = value;
	}

	public void setStamp(String value) {
		this.Stamp = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	/**
	 * The path ends with '/', as every getKey path in these forms does.
	 */
	public String getKey() {
		return "/api/case/createw/";
	}
}
