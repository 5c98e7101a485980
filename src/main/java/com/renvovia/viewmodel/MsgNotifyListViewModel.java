/*
 * Holds a list of notification summaries. Each MsgNotifyPartModel must be built with the list
 * model it belongs to and keeps that link in owner. Its other fields are display values, read and
 * set through public fields or accessors.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class MsgNotifyListViewModel {
    public List<MsgNotifyListViewModel.MsgNotifyPartModel> Notifies;

    public List<MsgNotifyListViewModel.MsgNotifyPartModel> getNotifies() {
        return Notifies;
    }

    /**
     * The list is stored by reference; passing null leaves getNotifies returning null.
     */
    public void setNotifies(List<MsgNotifyListViewModel.MsgNotifyPartModel> notifies) {
        Notifies = notifies;
    }

    /**
     * Carries a subset of MsgNotifyDetailViewModel's fields; Note and LinkUrl are not here.
     */
    public static class MsgNotifyPartModel {
        public int NotifySN;
        public int NotifyType;
        public String NotifyTitle;
        /**
         * CreateTime stays an unparsed String.
         */
        public String CreateTime;
        public String SubTitle;
        /**
         * ImageUrl has no accessor and is reached only through the public field.
         */
        public String ImageUrl;
        /**
         * Package-private with no getter, so only code in com.renvovia.viewmodel can read it; a
         * null owner is accepted without a check.
         */
        final MsgNotifyListViewModel owner;

        /**
         * The owner is required and final, so it cannot be swapped after construction.
         */
        public MsgNotifyPartModel(MsgNotifyListViewModel dtowner) {
            // Creating a part does not add it to the owner's Notifies list; the caller must still
            // put it there.
            owner = dtowner;

        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public int getNotifySN() {
            return this.NotifySN;
        }

        public String getNotifyTitle() {
            return this.NotifyTitle;
        }

        public int getNotifyType() {
            return this.NotifyType;
        }

        public String getSubTitle() {
            return this.SubTitle;
        }

        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public void setNotifySN(int notifySN) {
            this.NotifySN = notifySN;
        }

        public void setNotifyTitle(String notifyTitle) {
            this.NotifyTitle = notifyTitle;
        }

        public void setNotifyType(int notifyType) {
            this.NotifyType = notifyType;
        }

        public void setSubTitle(String subTitle) {
            this.SubTitle = subTitle;
        }
    }
}
