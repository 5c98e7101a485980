/*
 * Pairs a Talks list of WeiboTalkListViewModel.WeiboTalkDetailPartModel with two name strings,
 * A1Name and A2Name. All three are public fields with getters and setters. They start null, and
 * the setters store references unchanged.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkCityListViewModel {
    public String A1Name;
    public String A2Name;
    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> Talks;

    public String getA1Name() {
        return A1Name;
    }

    public String getA2Name() {
        return A2Name;
    }

    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> getTalks() {
        return Talks;
    }

    public void setA1Name(String a1Name) {
        A1Name = a1Name;
    }

    public void setA2Name(String a2Name) {
        A2Name = a2Name;
    }

    public void setTalks(List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks) {
        Talks = talks;
    }
}
