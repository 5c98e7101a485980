/*
 * Holds the values for a role request under the plan path: Token, Stamp, PlanSN, AccountSN and
 * RoleType, plus the fixed path string from getKey. Unset int fields stay 0 and unset strings stay
 * null.
 */
package com.renvovia.formmodel;

public class PlanAmigoRoleWFormModel {
    public String Token;
    public String Stamp;
    public String PlanSN;
    public int AccountSN;
    public int RoleType;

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

    public int getAccountSN() {
        return AccountSN;
    }

    /**
     * Writes AccountSN; its getter is getAccountSN, so the two accessors do not share one name.
     */
    public void setFansSN(int accountsn) {
        this.AccountSN = accountsn;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        this.RoleType = roleType;
    }

    public String getKey() {
        return "/api/plan/amigorolew/";
    }
}
