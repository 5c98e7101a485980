/*
 * Requests one notification by NotifySN. It carries the screen width and height taken from
 * PhoneUtils.getFen in the constructor, and PlatType is preset to 1.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

public class MsgNotifyDetailFormModel {
	public int PlatType = 1;
	public int Width;
	public int Height;
	public int NotifySN;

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

	public int getNotifySN() {
		return NotifySN;
	}

	public void setNotifySN(int notifySN) {
		NotifySN = notifySN;
	}

	public String getKey() {
		return "/api/msg/notifydetail/";
	}

	public MsgNotifyDetailFormModel(Activity ctx) {
		// Parses the size the same way as the other screen-size forms: "720*1280" yields Width 720
		// and Height 1280. A missing asterisk or a part that is not numeric throws here.
		String[] fen = PhoneUtils.getFen(ctx).split("\\*");
		Width = Integer.valueOf(fen[0]);
		Height = Integer.valueOf(fen[1]);
	}

}
