/*
 * Form with Token and Code. toString yields "Token=<token>&Code=<code>", with an unset value
 * printed as "null", and getKey gives the endpoint path.
 */
package com.renvovia.formmodel;

public class AccountRegister2FormModel {
	public String Code;
	public String Token;

	public String getCode() {
		return this.Code;
	}

	public String getToken() {
		return this.Token;
	}

	public void setCode(String value) {
		this.Code = value;
	}

	public void setToken(String value) {
		this.Token = value;
	}

	@Override
	public String toString() {
		return "Token=" + this.Token + "&Code=" + this.Code;
	}

	public String getKey() {
		return "/api/account/register2/";
	}
}
