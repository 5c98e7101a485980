/*
 * Form with Token, Code, AliasName, Password and AccountType, plus Width, Height and PlatType.
 * toString serialises the first five fields, and getKey gives the endpoint path.
 */
package com.renvovia.formmodel;

public class AccountRegister3FormModel {
	public int AccountType;
	public String AliasName;
	public String Code;
	public int Height;
	public String Password;
	/**
	 * Defaults to 1 and, like Width and Height, is not included in toString.
	 */
	public int PlatType = 1;
	public String Token;
	public int Width;

	public int getAccountType() {
		return this.AccountType;
	}

	public String getAliasName() {
		return this.AliasName;
	}

	public String getCode() {
		return this.Code;
	}

	public int getHeight() {
		return this.Height;
	}

	public String getPassword() {
		return this.Password;
	}

	public int getPlatType() {
		return this.PlatType;
	}

	public String getToken() {
		return this.Token;
	}

	public int getWidth() {
		return this.Width;
	}

	public void setAccountType(int value) {
		this.AccountType = value;
	}

	public void setAliasName(String value) {
		this.AliasName = value;
	}

	public void setCode(String value) {
		this.Code = value;
	}

	public void setHeight(int value) {
		this.Height = value;
	}

	public void setPassword(String value) {
		this.Password = value;
	}

	public void setPlatType(int value) {
		this.PlatType = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	public void setWidth(int value) {
		this.Width = value;
	}

	@Override
	public String toString() {
		// Values are inserted as they are, with no encoding; AccountType is an int and prints 0
		// when unset.
		return "Token=" + this.Token + "&Code=" + this.Code + "&AliasName=" + this.AliasName + "&Password=" + this.Password + "&AccountType=" + this.AccountType;
	}

	public String getKey() {
		return "/api/account/register3/";
	}
}
