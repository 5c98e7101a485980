/*
 * Carries Token, Stamp, PlanSN and StepSN for a request to remove a plan step, and getKey returns
 * the fixed path.
 */
package com.renvovia.formmodel;

public class PlanStepRemoveWFormModel {
    public String Token;
    public String Stamp;
    public String PlanSN;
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

    public String getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(String planSN) {
        PlanSN = planSN;
    }

    /**
     * Reads StepSN; the accessor pair for that field is named ItemSN, and both take and return a
     * String.
     */
    public String getItemSN() {
        return StepSN;
    }

    public void setItemSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getKey() {
        return "/api/plan/stepremovew/";
    }
}
