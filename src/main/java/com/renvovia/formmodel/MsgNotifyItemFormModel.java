/*
 * Holds one NotifySN together with the token and stamp. Unlike most of these keys, the path from
 * getKey has no trailing slash.
 */
package com.renvovia.formmodel;

public class MsgNotifyItemFormModel {
	public int NotifySN;
	public String Token;
	public String Stamp;

	public String getKey() {
		return "/api/msg/delmynotify";
	}

	public int getNotifySN() {
		return NotifySN;
	}

	public void setNotifySN(int notifySN) {
		NotifySN = notifySN;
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
}
