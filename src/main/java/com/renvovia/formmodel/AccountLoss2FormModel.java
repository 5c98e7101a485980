/*
 * Form carrying Token, Code, Width, Height and PlatType (1 by default), with getKey giving its
 * endpoint path.
 */
package com.renvovia.formmodel;

public class AccountLoss2FormModel {
	public String Code;
	public int Height;
	public String Token;
	public int Width;
	public int PlatType = 1;

	public String getCode() {
		return this.Code;
	}

	public int getHeight() {
		return this.Height;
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

	public void setCode(String value) {
		this.Code = value;
	}

	public void setHeight(int value) {
		this.Height = value;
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
		// Only Token and Code are serialised, and an unset value prints as "null": Token "t" with
		// no Code gives "Token=t&Code=null".
		return "Token=" + this.Token + "&Code=" + this.Code;
	}

	public String getKey() {
		return "/api/account/loss2/";
	}
}
