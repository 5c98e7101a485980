/*
 * Carries Token, Stamp and TempletSN for a create request under the plan path, and getKey returns
 * that path as a constant. TempletSN stays 0 until it is set.
 */
package com.renvovia.formmodel;

public class PlanCreateWFormModel {
    public String Token;
    public String Stamp;
    public int TempletSN;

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

    public int getTempletSN() {
        return TempletSN;
    }

    public void setTempletSN(int templetSN) {
        TempletSN = templetSN;
    }

    public String getKey() {
        return "/api/plan/createw/";
    }
}
