/*
 * Carries the values for creating a step on a plot: Token, Stamp, PlotSN, StepTitle, Note,
 * ImageUrl, the int TipsType and EndTime, and getKey gives the fixed path.
 */
package com.renvovia.formmodel;

public class PlotStepCreateWFormModel {
    public String Token;
    public String Stamp;
    public String PlotSN;
    public String StepTitle;
    public String Note;
    /**
     * ImageUrl is only a string; the model holds no image data.
     */
    public String ImageUrl;
    /**
     * TipsType reads 0 when unset, and no values are defined for it here.
     */
    public int TipsType;
    /**
     * EndTime is free text; nothing here parses it or checks its format.
     */
    public String EndTime;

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

    public String getStepTitle() {
        return StepTitle;
    }

    public void setStepTitle(String stepTitle) {
        StepTitle = stepTitle;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getTipsType() {
        return TipsType;
    }

    public void setTipsType(int tipsType) {
        TipsType = tipsType;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getKey() {
        return "/api/plot/stepcreatew/";
    }
}
