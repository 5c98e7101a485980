/*
 * Holds the application messages. Each MsgApplyListPartModel has the sender's AccountSN, alias and
 * picture, the PlotSN as a String, the note and the time.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 加入婚礼的申请 (/api/msg/applylist/)
 */
public class MsgApplyListViewModel {
    public List<MsgApplyListPartModel> Msgs;

    public List<MsgApplyListPartModel> getMsgs() {
        return Msgs;
    }

    public static class MsgApplyListPartModel {
        public int AccountSN;
        public String PlotSN;
        public String AliasName;
        public String ImageUrl;
        public String CreateTime;
        public String Note;
    }
}
