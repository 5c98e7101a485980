/*
 * Carries Token, Stamp and a string PlanSN for a plan detail request, and getKey gives the fixed
 * path. Any field left unset stays null.
 */
package com.renvovia.formmodel;

public class PlanDetailFormModel {
    public String Stamp;
    public String Token;
    public String PlanSN;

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

    public String getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(String planSN) {
        PlanSN = planSN;
    }

    public String getKey() {
        return "/api/plan/detail/";
    }
}
