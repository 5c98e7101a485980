/*
 * Builds a step create request from the device: the constructor reads the screen size from
 * PhoneUtils into Width and Height, and PlatType starts at 1. It is the only model here without
 * Token or Stamp.
 */
package com.renvovia.formmodel;

import android.app.Activity;

import com.renvovia.tool.PhoneUtils;

//计划安排 --创建步骤
public class PlotStepCreateFormModel {
    public int PlatType = 1;
    public int Width;
    public int Height;

    public PlotStepCreateFormModel(Activity activity) {
        // screen resolution comes as "width*height"
        String fen = PhoneUtils.getFen(activity);
        // The star is escaped because split takes a regular expression, so "720*1280" gives [720,
        // 1280]. Without a star, w has one element and w[1] throws; a non-numeric part makes
        // Integer.valueOf throw NumberFormatException.
        String[] w = fen.split("\\*");
        Width = Integer.valueOf(w[0]);
        Height = Integer.valueOf(w[1]);
    }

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

    public String getKey() {
        return "/api/plot/stepcreate/";
    }
}
