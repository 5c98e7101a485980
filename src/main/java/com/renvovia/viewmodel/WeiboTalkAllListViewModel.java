/*
 * Holds Talks, a list of WeiboTalkListViewModel.WeiboTalkDetailPartModel borrowed from that class;
 * null until set, and stored by reference.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkAllListViewModel {
    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> Talks;

    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> getTalks() {
        return Talks;
    }

    public void setTalks(List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks) {
        Talks = talks;
    }
}
