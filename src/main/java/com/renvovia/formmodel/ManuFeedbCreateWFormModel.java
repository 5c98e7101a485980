/*
 * Holds a feedback submission (token, stamp, mobile number and note text), and getKey gives the
 * fixed write path. Every field stays null until it is set.
 */
package com.renvovia.formmodel;

public class ManuFeedbCreateWFormModel {
	public String Token;
	public String Stamp;
	public String Mobile;
	public String FeedbNote;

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

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getFeedbNote() {
		return FeedbNote;
	}

	public void setFeedbNote(String feedbNote) {
		FeedbNote = feedbNote;
	}

	public String	getKey(){
		return "/api/manu/feedbcreatew/";
	}
}
