/*
 * Holds account-creation input: account type, code, password and alias name, with a token, a
 * platform type preset to 1, and screen width and height. getKey returns the createw path.
 */
package com.renvovia.formmodel;

public class PersonCreateFormModel {
	public int PlatType = 1;
	/**
	 * Unlike the forms that take an Activity, nothing fills Width and Height here, so they stay 0
	 * unless set.
	 */
	public int Width;
	public int Height;
	public int AccountType;
	public String Code;
	public String Password;
	public String AliasName;
	/**
	 * This form has a Token but no Stamp field.
	 */
	public String Token;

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

	public int getAccountType() {
		return AccountType;
	}

	public void setAccountType(int accountType) {
		AccountType = accountType;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getAliasName() {
		return AliasName;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getKey() {
		return "/api/person/createw/";
	}
}
