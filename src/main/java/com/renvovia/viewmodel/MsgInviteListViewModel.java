/*
 * Holds the invitation messages. MsgInviteListPartModel has the same fields as
 * MsgApplyListPartModel, with AccountSN an int and PlotSN a String.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 邀请我加入的婚礼 (/api/msg/invitelist/)
 */
public class MsgInviteListViewModel {
    public List<MsgInviteListPartModel> Msgs;

    public List<MsgInviteListPartModel> getMsgs() {
        return Msgs;
    }

    public static class MsgInviteListPartModel {
        public int AccountSN;
        public String PlotSN;
        public String AliasName;
        public String ImageUrl;
        public String CreateTime;
        public String Note;
    }
}
