/*
 * Carries Token, Stamp, PlanSN and StepSN as strings for a next-step request on a plan, and getKey
 * gives the fixed path. The class only stores values and runs no checks, so a null or empty id is
 * kept as it is.
 */
package com.renvovia.formmodel;

public class PlanStepNextWFormModel {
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

    public String getStepSN() {
        return StepSN;
    }

    public void setStepSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getKey() {
        return "/api/plan/stepnextw/";
    }
}
