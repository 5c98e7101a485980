/*
 * Holds a list of WeiboCentUntPartModel records in Cents. Each record pairs two groups of fields,
 * one prefixed Cent and one prefixed Talk. Each group has its own SN, account SN, account type,
 * alias name, image URL, create time and text note. All values are public fields with plain
 * getters and setters, and nothing is converted on the way in or out. Each record keeps the list
 * model passed to its constructor.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboCentListViewModel {
    /**
     * Null until set; setCents stores the given reference without copying.
     */
    public List<WeiboCentListViewModel.WeiboCentUntPartModel> Cents;

    public List<WeiboCentListViewModel.WeiboCentUntPartModel> getCents() {
        return Cents;
    }

    public void setCents(List<WeiboCentListViewModel.WeiboCentUntPartModel> cents) {
        Cents = cents;
    }

    /**
     * Static nested, so the owning list is passed explicitly rather than captured as an outer
     * instance.
     */
    public static class WeiboCentUntPartModel {
        public int TalkAccountType;
        /**
         * Both create times are kept as strings as supplied; nothing here parses them or checks
         * their format.
         */
        public String CentCreateTime;
        public int CentAccountType;
        /**
         * CentSN is a String while CentAccountSN is an int, so the two identifiers need different
         * handling when values are mapped in.
         */
        public String CentSN;
        public String TalkCreateTime;
        public String CentTextNote;
        public String TalkAliasName;
        public String CentAliasName;
        public int CentAccountSN;
        public int TalkAccountSN;
        public String TalkSN;
        public String TalkImageUrl;
        public String CentImageUrl;
        public String TalkTextNote;
        /**
         * Final and set only in the constructor, so a record can't later be reassigned to another
         * list model.
         */
        final WeiboCentListViewModel owner;

        /**
         * The only constructor, so Java provides no no-argument one; callers must pass the list
         * model, and null is accepted unchecked.
         */
        public WeiboCentUntPartModel(WeiboCentListViewModel dtowner) {
            owner = dtowner;
        }

        public int getCentAccountSN() {
            return this.CentAccountSN;
        }

        public int getCentAccountType() {
            return this.CentAccountType;
        }

        public String getCentAliasName() {
            return this.CentAliasName;
        }

        public String getCentCreateTime() {
            return this.CentCreateTime;
        }

        public String getCentImageUrl() {
            return this.CentImageUrl;
        }

        public String getCentSN() {
            return this.CentSN;
        }

        public String getCentTextNote() {
            return this.CentTextNote;
        }

        /**
         * The Talk accessors mirror the Cent accessors above field for field, with the same type
         * for each counterpart: int for account SN and type, String for the rest.
         */
        public int getTalkAccountSN() {
            return this.TalkAccountSN;
        }

        public int getTalkAccountType() {
            return this.TalkAccountType;
        }

        public String getTalkAliasName() {
            return this.TalkAliasName;
        }

        public String getTalkCreateTime() {
            return this.TalkCreateTime;
        }

        public String getTalkImageUrl() {
            return this.TalkImageUrl;
        }

        public String getTalkSN() {
            return this.TalkSN;
        }

        public String getTalkTextNote() {
            return this.TalkTextNote;
        }

        /**
         * Setters assign without validation, so nulls, empty strings and negative numbers are
         * stored as given.
         */
        public void setCentAccountSN(int centAccountSN) {
            this.CentAccountSN = centAccountSN;
        }

        public void setCentAccountType(int centAccountType) {
            this.CentAccountType = centAccountType;
        }

        public void setCentAliasName(String centAliasName) {
            this.CentAliasName = centAliasName;
        }

        public void setCentCreateTime(String centCreateTime) {
            this.CentCreateTime = centCreateTime;
        }

        public void setCentImageUrl(String centImageUrl) {
            this.CentImageUrl = centImageUrl;
        }

        public void setCentSN(String centSN) {
            this.CentSN = centSN;
        }

        public void setCentTextNote(String centTextNote) {
            this.CentTextNote = centTextNote;
        }

        public void setTalkAccountSN(int talkAccountSN) {
            this.TalkAccountSN = talkAccountSN;
        }

        public void setTalkAccountType(int talkAccountType) {
            this.TalkAccountType = talkAccountType;
        }

        public void setTalkAliasName(String talkAliasName) {
            this.TalkAliasName = talkAliasName;
        }

        public void setTalkCreateTime(String talkCreateTime) {
            this.TalkCreateTime = talkCreateTime;
        }

        public void setTalkImageUrl(String talkImageUrl) {
            this.TalkImageUrl = talkImageUrl;
        }

        public void setTalkSN(String talkSN) {
            this.TalkSN = talkSN;
        }

        public void setTalkTextNote(String talkTextNote) {
            this.TalkTextNote = talkTextNote;
        }
    }
}
