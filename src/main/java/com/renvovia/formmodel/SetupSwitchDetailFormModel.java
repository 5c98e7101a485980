/*
 * Holds just a Token and a Stamp, each null until set, and returns a fixed path from getKey.
 */
package com.renvovia.formmodel;

/**
 * 开关设置查询
 */

public class SetupSwitchDetailFormModel {
	public String Token;
	public String Stamp;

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
		return "/api/setup/switchdetail/";
	}
}
