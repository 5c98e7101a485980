/*
 * Carries the values for adding an item to a plan: Token, Stamp and four int fields, and getKey
 * gives the fixed path. Unset int fields stay 0, so the getter for any field a caller skipped
 * returns 0.
 */
package com.renvovia.formmodel;

//添加条目
public class PlanItemCreateWFormModel {
    public String Token;
    public String Stamp;
    /**
     * PlanSN is an int here, while the plan amigo and step models in this package hold it as a
     * String.
     */
    public int PlanSN;
    public int ItemTitle;
    public int TimeType;
    public int SortID;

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

    public int getItemTitle() {
        return ItemTitle;
    }

    public void setItemTitle(int itemTitle) {
        ItemTitle = itemTitle;
    }

    public int getTimeType() {
        return TimeType;
    }

    public void setTimeType(int timeType) {
        TimeType = timeType;
    }

    public int getSortID() {
        return SortID;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }

    public String getKey() {
        return "/api/plan/itemcreatew/";
    }
}
