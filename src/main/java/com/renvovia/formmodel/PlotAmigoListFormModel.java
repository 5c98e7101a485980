/*
 * Carries Token, Stamp, PlotSN and a Page number for a paged amigo list under the plot path, and
 * getKey returns the fixed path.
 */
package com.renvovia.formmodel;

//参与计划的婚礼列表
public class PlotAmigoListFormModel {
    public String Token;
    public String Stamp;
    public String PlotSN;
    /**
     * Page is 0 until setPage runs, and no bound is applied to it here.
     */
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

    public String getPlotSN() {
        return PlotSN;
    }

    public void setPlotSN(String plotSN) {
        PlotSN = plotSN;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getKey() {
        return "/api/plot/amigolist/";
    }
}
