/*
 * Gathers the details for scheduling an order: account number, token and stamp, contact name and
 * phone, address, a numeric city and an execution date kept as a String. getKey supplies the
 * ScheduleOrder path.
 */
package com.renvovia.formmodel;

public class OrderScheduleFormModel {
	public int AccountSN;
	public String Token;
	public String Stamp;
	public String UserPhone;
	public String Address;
	/**
	 * This is the only lower-case field, and its accessors are getCity and setCity.
	 */
	public int city;
	/**
	 * The date is free text, and nothing here checks its format.
	 */
	public String ExecDate;
	public String ContactName;
	public int getAccountSN() {
		return AccountSN;
	}
	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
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
	public String getUserPhone() {
		return UserPhone;
	}
	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public int getCity() {
		return city;
	}
	public void setCity(int city) {
		// "this." is needed because the parameter has the same name as the field; without it the
		// parameter would be assigned to itself and the field would never change.
		this.city = city;
	}
	public String getExecDate() {
		return ExecDate;
	}
	public void setExecDate(String execDate) {
		ExecDate = execDate;
	}
	public String getContactName() {
		return ContactName;
	}
	public void setContactName(String contactName) {
		ContactName = contactName;
	}
	
	public String	getKey(){
		return "/api/Order/ScheduleOrder";
	}
}
