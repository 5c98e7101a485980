/*
 * Carries Token, Stamp and a Page number for listing plans, and getKey gives the fixed path. Page
 * stays 0 unless setPage is called, and the code puts no range on it.
 */
package com.renvovia.formmodel;

public class PlanListFormModel {
    public String Token;
    public String Stamp;
    public int Page;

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

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getKey() {
        return "/api/plan/list/";
    }
}
