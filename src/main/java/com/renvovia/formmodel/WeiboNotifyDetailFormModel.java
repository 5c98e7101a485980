/*
 * Holds a NotifySN plus Width and Height, which are parsed at construction from the '*'-separated
 * string PhoneUtils.getFen returns, with PlatType preset to 1.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

/**
 * @ClassName: WeiboNotifyDetailFormModel 
 * @Description:通知详情 
 */
public class WeiboNotifyDetailFormModel {

	public int Height;
	public int Width;
	public int NotifySN;
	public int PlatType = 1;

	
	
	public WeiboNotifyDetailFormModel(Activity act) {
		String fen = PhoneUtils.getFen(act);
		// Width takes the first part and Height the second, so '540*960' gives 540 and 960; a
		// non-numeric part throws NumberFormatException out of the constructor.
		String[] split = fen.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

	public int getHeight() {
		return Height;
	}

	public String getKey(){
		return "/api/weibo/notifydetail/";
	}
	
	public int getNotifySN() {
		return NotifySN;
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getWidth() {
		return Width;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setNotifySN(int notifySN) {
		NotifySN = notifySN;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setWidth(int width) {
		Width = width;
	}

	
	
}
