/*
 * Carries Token, Stamp and three int fields, PlanSN, ItemTitle and ItemSN, for an edit request on
 * a plan item, and getKey gives the fixed path. ItemTitle is an int, as in the item create model.
 */
package com.renvovia.formmodel;

public class PlanItemEditWFormModel {
    public String Token;
    public String Stamp;
    public int PlanSN;
    public int ItemTitle;
    /**
     * Until setItemSN runs, ItemSN reads as 0.
     */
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

    public int getItemTitle() {
        return ItemTitle;
    }

    public void setItemTitle(int itemTitle) {
        ItemTitle = itemTitle;
    }

    public int getItemSN() {
        return ItemSN;
    }

    public void setItemSN(int itemSN) {
        ItemSN = itemSN;
    }

    public String getKey() {
        return "/api/plan/itemeditw/";
    }
}
