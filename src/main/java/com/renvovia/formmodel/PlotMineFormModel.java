/*
 * Carries only Token and Stamp for the plot mine request, and getKey returns its fixed path. Both
 * stay null until they are set.
 */
package com.renvovia.formmodel;

//婚礼列表（接口:婚庆）
public class PlotMineFormModel {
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
        return "/api/plot/plotmine/";
    }
}
