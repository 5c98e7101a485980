/*
 * Holds the values for a remove request under the plan path: Token, Stamp, PlanSN and AccountSN,
 * and getKey gives the fixed path string. Every field is public, so callers may skip the
 * accessors.
 */
package com.renvovia.formmodel;

public class PlanAmigoRemoveWFormModel {
    public String Token;
    public String Stamp;
    public String PlanSN;
    public int AccountSN;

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

    public void setPlanSN(String plansn) {
        this.PlanSN = plansn;
    }

    /**
     * Returns AccountSN; both accessors for that field use the FansSN name.
     */
    public int getFansSN() {
        return AccountSN;
    }

    public void setFansSN(int accountsn) {
        this.AccountSN = accountsn;
    }

    public String getKey() {
        return "/api/plan/amigoremovew/";
    }
}
