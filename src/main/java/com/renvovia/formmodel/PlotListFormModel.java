/*
 * Carries Token, Stamp and a Page number for a paged plot list, and offers two fixed path strings
 * instead of one.
 */
package com.renvovia.formmodel;

//婚礼列表（订单:婚庆）
public class PlotListFormModel {
    public String Token;
    public String Stamp;
    public int Page;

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

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getKey() {
        return "/api/plot/plotlist/";
    }

    /**
     * Returns a second fixed path; the same fields go with either key.
     */
    public String getKey1() {
        return "/api/plot/getplotpatterns";
    }
}
