/*
 * Carries Token, Stamp and the int PlanSN and ItemSN for a request to remove a plan item, and
 * getKey returns the fixed path. Both ids read as 0 until their setters run.
 */
package com.renvovia.formmodel;

public class PlanItemRemoveWFormModel {
    public String Token;
    public String Stamp;
    public int PlanSN;
    public int ItemSN;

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

    public int getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(int planSN) {
        PlanSN = planSN;
    }

    public int getItemSN() {
        return ItemSN;
    }

    public void setItemSN(int itemSN) {
        ItemSN = itemSN;
    }

    public String getKey() {
        return "/api/plan/itemremovew/";
    }
}
