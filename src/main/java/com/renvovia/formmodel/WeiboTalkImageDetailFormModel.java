/*
 * Request values for "/api/weibo/talkimagedetail/": a String TalkSN, PlatType defaulting to 1, and
 * Width and Height taken in the constructor from the PhoneUtils.getFen string for the Activity.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

/**
 * 提交数据类
 */
public class WeiboTalkImageDetailFormModel 
{
	public String TalkSN;
	public int PlatType=1; //DF = 1安卓    
	public int Width;	//默认手机分辨率
	public int Height;	//默认手机分辨率
	public WeiboTalkImageDetailFormModel(Activity act) {
		// Splits on a literal asterisk, so "720*1280" yields Width 720 and Height 1280; a
		// non-numeric part makes Integer.valueOf throw NumberFormatException.
		String fen[]=PhoneUtils.getFen(act).split("\\*");
		this.Width=Integer.valueOf(fen[0]);
		this.Height=Integer.valueOf(fen[1]);
	}
	public int getHeight() {
		return Height;
	}
	
	public String getKey()
	{
		return "/api/weibo/talkimagedetail/";
	}
	
	public int getPlatType() {
		return PlatType;
	}
	
	public String getTalkSN() {
		return TalkSN;
	}
	
	public int getWidth() {
		return Width;
	}
	
	public void setHeight(int height) {
		Height = height;
	}
	public void setPlatType(int platType) {
		PlatType = platType;
	}
	public void setTalkSN(String talkSN) {
		TalkSN = talkSN;
	}
	public void setWidth(int width) {
		Width = width;
	}

}
