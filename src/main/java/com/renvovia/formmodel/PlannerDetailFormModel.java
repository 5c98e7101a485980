/*
 * Carries Token, Stamp and an int AccountSN for a planner detail request. getKey gives a fixed
 * path under the planner prefix rather than the plan one. AccountSN reads as 0 until it is set.
 */
package com.renvovia.formmodel;

public class PlannerDetailFormModel {
    public String Stamp;
    public String Token;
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

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountsn) {
        this.AccountSN = accountsn;
    }

    public String getKey() {
        return "/api/planner/detail/";
    }
}
