package com.renvovia.viewmodel;

public class PlanDetailViewModel$PlanTimePartModel {
    // Times
    public String TimeSN;
    public String TimeTitle;

    /**
     * Set once from the constructor; every time part must be given a parent model.
     */
    final PlanDetailViewModel owner;

    public PlanDetailViewModel$PlanTimePartModel(PlanDetailViewModel model) {
        owner = model;
    }

    public String getTimeSN() {
        return TimeSN;
    }

    public void setTimeSN(String timeSN) {
        TimeSN = timeSN;
    }

    public String getTimeTitle() {
        return TimeTitle;
    }

    public void setTimeTitle(String timeTitle) {
        TimeTitle = timeTitle;
    }
}
