/*
 * Carries Token, Stamp, PlanSN, StepSN and StepTitle, all strings, for an edit request on a plan
 * step, and getKey supplies the fixed path. Each accessor matches its field's name, and every
 * field is null until it is set.
 */
package com.renvovia.formmodel;

public class PlanStepEditWFormModel {
    public String Token;
    public String Stamp;
    public String PlanSN;
    public String StepSN;
    public String StepTitle;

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

    public String getStepSN() {
        return StepSN;
    }

    public void setStepSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getStepTitle() {
        return StepTitle;
    }

    /**
     * Stores the new title as given; nothing here trims it or checks for an empty value.
     */
    public void setStepTitle(String stepTitle) {
        StepTitle = stepTitle;
    }

    public String getKey() {
        return "/api/plan/stepeditw/";
    }
}
