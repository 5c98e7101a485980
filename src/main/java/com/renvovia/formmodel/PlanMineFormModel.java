/*
 * Carries only Token and Stamp for the plan mine request, and getKey returns its fixed path. Both
 * strings are null until they are set.
 */
package com.renvovia.formmodel;

public class PlanMineFormModel {
    public String Stamp;
    public String Token;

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

    public String getKey() {
        return "/api/plan/mine/";
    }
}
