/*
 * Holds five message counts, ApplyAmt through InviteAmt, each with a getter and a setter that
 * store the int as given.
 */
package com.renvovia.viewmodel;

/**
 * Five independent counts; none is derived from another, and none rejects negative values.
 */
public class MsgStampListViewModel {
    /**
     * A new object starts every count at 0, so a count that was never set reads the same as zero.
     */
    public int ApplyAmt;
    public int TalkAtAmt;
    public int NotifyAmt;
    public int CentAmt;
    public int InviteAmt;

    public int getApplyAmt() {
        return ApplyAmt;
    }

    public int getCentAmt() {
        return CentAmt;
    }

    public int getInviteAmt() {
        return InviteAmt;
    }

    public int getNotifyAmt() {
        return NotifyAmt;
    }

    public int getTalkAtAmt() {
        return TalkAtAmt;
    }

    /**
     * Field and parameter differ only in case; renaming one to match the other would turn this
     * into a self-assignment.
     */
    public void setApplyAmt(int applyAmt) {
        ApplyAmt = applyAmt;
    }

    public void setCentAmt(int centAmt) {
        CentAmt = centAmt;
    }

    public void setInviteAmt(int inviteAmt) {
        InviteAmt = inviteAmt;
    }

    public void setNotifyAmt(int notifyAmt) {
        NotifyAmt = notifyAmt;
    }

    public void setTalkAtAmt(int talkAtAmt) {
        TalkAtAmt = talkAtAmt;
    }
}
