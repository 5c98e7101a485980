/*
 * Carries the values for adding a step to a plan: Token, Stamp, PlanSN, StepTitle, TimeSN and
 * SortID, and getKey gives the fixed path. Several accessors here use names that differ from their
 * fields.
 */
package com.renvovia.formmodel;

//添加步骤(创建日程)
public class PlanStepCreateWFormModel {
    public String Token;
    public String Stamp;
    public String PlanSN;
    public String StepTitle;
    public String TimeSN;
    public int SortID;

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

    public String getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(String planSN) {
        PlanSN = planSN;
    }

    /**
     * Returns StepTitle; the class has no getStepTitle, so callers read the title through this
     * name.
     */
    public String getItemTitle() {
        return StepTitle;
    }

    public void setStepTitle(String stepTitle) {
        StepTitle = stepTitle;
    }

    public String getTimeSN() {
        return TimeSN;
    }

    /**
     * Writes TimeSN, which getTimeSN reads back.
     */
    public void setTimeType(String timeSN) {
        TimeSN = timeSN;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public String getKey() {
        return "/api/plan/stepcreatew/";
    }
}
