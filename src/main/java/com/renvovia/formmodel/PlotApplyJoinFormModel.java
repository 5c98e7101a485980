/*
 * Carries Token, Stamp, ApplyPlotSN and ApplyAccountSN, all strings, for a join application on a
 * plot, and getKey returns the fixed path.
 */
package com.renvovia.formmodel;

public class PlotApplyJoinFormModel {
    public String Token;
    public String Stamp;
    public String ApplyPlotSN;
    public String ApplyAccountSN;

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

    public String getApplyPlotSN() {
        return ApplyPlotSN;
    }

    public void setApplyPlotSN(String applyPlotSN) {
        ApplyPlotSN = applyPlotSN;
    }

    public String getApplyAccountSN() {
        return ApplyAccountSN;
    }

    public void setApplyAccountSN(String applyaccountsn) {
        ApplyAccountSN = applyaccountsn;
    }

    /**
     * Unlike the other keys in this package, this path has no trailing slash and mixes upper and
     * lower case; callers get it exactly as written.
     */
    public String getKey() {
        return "/api/plot/ApplyJoinPlot";
    }
}
