/*
 * Holds one notification in full. Every field has a getter and a setter except NaturUrl, which is
 * reached only as a public field. The accessors only read and store, and no value is checked, so
 * any int passes as NotifyType.
 */
package com.renvovia.viewmodel;

/**
 * Unlike the list items, this model has no owner and can be built with no arguments.
 */
public class MsgNotifyDetailViewModel {
    /**
     * NotifySN and NotifyType are ints and read 0 until set; the String fields read null.
     */
    public int NotifySN;
    public String Note;
    public int NotifyType;
    public String NotifyTitle;
    public String ImageUrl;
    public String NaturUrl;
    public String LinkUrl;
    /**
     * CreateTime is kept as the String it was given; nothing here parses it.
     */
    public String CreateTime;
    public String SubTitle;

    /**
     * The public fields and the accessors reach the same storage, so a value set either way reads
     * back through both.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public String getNote() {
        return Note;
    }

    public int getNotifySN() {
        return NotifySN;
    }

    public String getNotifyTitle() {
        return NotifyTitle;
    }

    public int getNotifyType() {
        return NotifyType;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    /**
     * These setters assign the capitalized field without this., which works only because the
     * parameter name differs in case.
     */
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setNotifySN(int notifySN) {
        NotifySN = notifySN;
    }

    public void setNotifyTitle(String notifyTitle) {
        NotifyTitle = notifyTitle;
    }

    public void setNotifyType(int notifyType) {
        NotifyType = notifyType;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }
}
