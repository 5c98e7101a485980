/*
 * Carries Token, Stamp and PlotSN as strings for a plot detail request, and getKey gives the fixed
 * path. Each setter stores its argument unchanged, null included.
 */
package com.renvovia.formmodel;

public class PlotDetailFormModel {
    public String Stamp;
    public String Token;
    public String PlotSN;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        this.Stamp = stamp;
    }

    public String getPlotSN() {
        return PlotSN;
    }

    public void setPlotSN(String plotSN) {
        this.PlotSN = plotSN;
    }

    public String getKey() {
        return "/api/plot/plotdetail/";
    }
}
