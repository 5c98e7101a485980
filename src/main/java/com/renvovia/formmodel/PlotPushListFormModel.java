/*
 * Carries Token, Stamp, PlotSN and StepSN for a push list request on a plot step, and getKey gives
 * the fixed path. Every field is a string that its setter stores unchanged and that stays null
 * until set.
 */
package com.renvovia.formmodel;

//点踩点赞列表
public class PlotPushListFormModel {
    public String Stamp;
    public String Token;
    public String PlotSN;
    public String StepSN;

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

    public String getStepSN() {
        return StepSN;
    }

    public void setStepSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getKey() {
        return "/api/plot/pushlist/";
    }
}
