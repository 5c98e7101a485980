/*
 * Carries Token, Stamp, a Keyword and a Page number for a paged plot search. The Keyword is stored
 * as given, so an empty or null keyword is kept unchanged.
 */
package com.renvovia.formmodel;

public class PlotSearchFormModel {
    public String Stamp;
    public String Token;
    public String Keyword;
    public int Page;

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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    /**
     * This getter is spelled getkey in lower case, unlike the getKey of the other models here.
     */
    public String getkey() {
        return "/api/plot/plotsearch/";
    }
}
