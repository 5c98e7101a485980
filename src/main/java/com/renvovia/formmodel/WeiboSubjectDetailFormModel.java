/*
 * Request values for "/api/weibo/subjectdetail/": a caller-set SubjectSN, PlatType defaulting to
 * 1, and Width and Height filled at construction from the string PhoneUtils.getFen returns for the
 * Activity.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

/**
 * 提交数据类
 */
public class WeiboSubjectDetailFormModel {
	public int SubjectSN;
	public int PlatType=1; //DF = 1安卓    
	public int Width;	//默认手机分辨率
	public int Height;	//默认手机分辨率	
	public WeiboSubjectDetailFormModel(Activity act) {
		// The regex "\\*" matches a literal asterisk, since a bare "*" would not compile, so
		// "1080*1920" gives Width 1080 and Height 1920; a string without one throws
		// ArrayIndexOutOfBoundsException.
		String fen[]=PhoneUtils.getFen(act).split("\\*");
		this.Width=Integer.valueOf(fen[0]);
		this.Height=Integer.valueOf(fen[1]);
	}
	public int getHeight() {
		return Height;
	}
	public String getKey()
	{
		return "/api/weibo/subjectdetail/";
	}
	public int getPlatType() {
		return PlatType;
	}
	public int getSubjectSN() {
		return SubjectSN;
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
	public void setSubjectSN(int subjectSN) {
		SubjectSN = subjectSN;
	}
	public void setWidth(int width) {
		Width = width;
	}
	
}
