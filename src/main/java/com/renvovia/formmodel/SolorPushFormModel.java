/*
 * Holds an A2SN value plus Width and Height taken from PhoneUtils.getFen at construction, with
 * PlatType preset to 1; getKey returns a fixed path string.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

/**
 * 
 * @ClassName: SolorPushFormModel 
 * @Description: 推荐婚纱摄影师
 */
public class SolorPushFormModel {

	public int A2SN;
	public int Height;
	public int Width;
	public int PlatType = 1;

	
	
	public SolorPushFormModel(Activity act) {
		String fen = PhoneUtils.getFen(act);
		// The split needs two '*'-separated integers; fewer parts or non-numeric text makes the
		// constructor throw, so no instance is created.
		String[] split = fen.split("\\*");
		Width = Integer.valueOf(split[0]);
		Height = Integer.valueOf(split[1]);
	}

	public int getA2SN() {
		return A2SN;
	}

	public int getHeight() {
		return Height;
	}

	public String getKey(){
		return "/api/solor/push/";
	}

	public int getPlatType() {
		return PlatType;
	}

	public int getWidth() {
		return Width;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setWidth(int width) {
		Width = width;
	}

	
	
}
