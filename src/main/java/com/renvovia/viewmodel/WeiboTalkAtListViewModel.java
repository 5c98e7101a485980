/*
 * One Talks list of WeiboTalkListViewModel.WeiboTalkDetailPartModel, null until set and stored by
 * reference rather than copied.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkAtListViewModel {
    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> Talks;

    public List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> getTalks() {
        return Talks;
    }

    public void setTalks(List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks) {
        Talks = talks;
    }
}
