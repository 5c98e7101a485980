/*
 * Carries Token, Stamp, PlotSN and StepSN for listing the cent entries of a plot step, and getKey
 * supplies the fixed path. All four fields are strings that stay null until set, and the model has
 * no paging field.
 */
package com.renvovia.formmodel;

//心得列表
public class PlotCentListFormModel {
    public String Token;
    public String Stamp;
    public String PlotSN;
    public String StepSN;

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

    public String getStepSN() {
        return StepSN;
    }

    public void setStepSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getKey() {
        return "/api/plot/centlist/";
    }
}
