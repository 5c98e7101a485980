/*
 * Holds four public String fields; Date is stored as given, with no parsing or format check.
 */
package com.renvovia.formmodel;

public class SolorScheduleFormModel {

	
	/**
	 * AccountSN is a String here and has no getter or setter, so it is reachable only as a public
	 * field.
	 */
	public String AccountSN;
	public String Stamp;
	public String Token;
	public String Date;
	
	public String getDate() {
		return Date;
	}

	public String getKey(){
		return "/api/Solor/GetSolorSchedule";
	}
	
	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}
	
	
		
}
