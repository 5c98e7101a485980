/*
 * Bundles one talk, a WeiboTalkListViewModel.WeiboTalkDetailPartModel, with two lists describing
 * it: Nices, of WeiboNicePartModel account entries, and Cents, of WeiboCentPartModel entries. Both
 * nested types are declared here, and each keeps the detail model given to its constructor.
 * WeiboCentPartModel is also reused on its own by WeiboCentWViewModel. All values are public
 * fields with getters and setters over the same storage, and none are checked or converted.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkDetailViewModel {
    /**
     * Talk's type comes from WeiboTalkListViewModel, so this model depends on that class; all
     * three fields start null.
     */
    public WeiboTalkListViewModel.WeiboTalkDetailPartModel Talk;
    public List<WeiboTalkDetailViewModel.WeiboNicePartModel> Nices;
    /**
     * setCents and setNices keep the caller's lists, not copies.
     */
    public List<WeiboTalkDetailViewModel.WeiboCentPartModel> Cents;

    public List<WeiboTalkDetailViewModel.WeiboCentPartModel> getCents() {
        return Cents;
    }

    public List<WeiboTalkDetailViewModel.WeiboNicePartModel> getNices() {
        return Nices;
    }

    public WeiboTalkListViewModel.WeiboTalkDetailPartModel getTalk() {
        return Talk;
    }

    public void setCents(List<WeiboTalkDetailViewModel.WeiboCentPartModel> cents) {
        Cents = cents;
    }

    public void setNices(List<WeiboTalkDetailViewModel.WeiboNicePartModel> nices) {
        Nices = nices;
    }

    public void setTalk(WeiboTalkListViewModel.WeiboTalkDetailPartModel talk) {
        Talk = talk;
    }

    /**
     * Static nested, so the owning detail model is passed explicitly and kept in owner.
     */
    public static class WeiboCentPartModel {
        public String CreateTime;
        public int AccountSN;
        public String TextNote;
        public int AccountType;
        /**
         * AtCode and AtNote are strings stored alongside the int At2SN below; nothing here ties
         * their values together.
         */
        public String AtCode;
        /**
         * CentSN and ParentSN are strings while AccountSN and At2SN are ints, so values mapped in
         * must match these types.
         */
        public String CentSN;
        public String AtNote;
        public String AliasName;
        public int At2SN;
        public String ImageUrl;
        /**
         * NiceAmt is an int kept per entry, separate from the enclosing model's Nices list;
         * nothing here keeps the two in agreement.
         */
        public int NiceAmt;
        public String ParentSN;
        /**
         * Final and set once, so each entry stays tied to the detail model it was created with.
         */
        final WeiboTalkDetailViewModel owner;

        /**
         * The only constructor; because it is declared, Java adds no no-argument one, and a null
         * owner passes unchecked.
         */
        public WeiboCentPartModel(WeiboTalkDetailViewModel dtowner) {
            owner = dtowner;

        }

        public String getCreateTime() {
            return this.CreateTime;
        }

        public int getAccountSN() {
            return this.AccountSN;
        }

        public String getTextNote() {
            return this.TextNote;
        }

        public int getAccountType() {
            return this.AccountType;
        }

        public String getAtCode() {
            return this.AtCode;
        }

        public String getCentSN() {
            return this.CentSN;
        }

        public String getAtNote() {
            return this.AtNote;
        }

        public String getAliasName() {
            return this.AliasName;
        }

        public int getAt2SN() {
            return this.At2SN;
        }

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public int getNiceAmt() {
            return this.NiceAmt;
        }

        public String getParentSN() {
            return this.ParentSN;
        }

        /**
         * Setters assign as given, so null, empty and negative values are stored unchanged.
         */
        public void setCreateTime(String createTime) {
            this.CreateTime = createTime;
        }

        public void setAccountSN(int accountSN) {
            this.AccountSN = accountSN;
        }

        public void setTextNote(String textNote) {
            this.TextNote = textNote;
        }

        public void setAccountType(int accountType) {
            this.AccountType = accountType;
        }

        public void setAtCode(String atCode) {
            this.AtCode = atCode;
        }

        public void setCentSN(String centSN) {
            this.CentSN = centSN;
        }

        public void setAtNote(String atNote) {
            this.AtNote = atNote;
        }

        public void setAliasName(String aliasName) {
            this.AliasName = aliasName;
        }

        public void setAt2SN(int at2SN) {
            this.At2SN = at2SN;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setNiceAmt(int niceAmt) {
            this.NiceAmt = niceAmt;
        }

        public void setParentSN(String parentSN) {
            this.ParentSN = parentSN;
        }
    }

    /**
     * Account summary with the same names and types as WeiboAmigoDetailPartModel's AccountSN,
     * AccountType, AliasName and ImageUrl, but without IsCrossed or Note.
     */
    public static class WeiboNicePartModel {
        public int AccountType;
        public String AliasName;
        public String ImageUrl;
        public int AccountSN;
        final WeiboTalkDetailViewModel owner;

        /**
         * The only constructor; the owner must be supplied and is kept in a final field.
         */
        public WeiboNicePartModel(WeiboTalkDetailViewModel dtowner) {
            owner = dtowner;

        }

        public int getAccountType() {
            return this.AccountType;
        }

        public String getAliasName() {
            return this.AliasName;
        }

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public int getAccountSN() {
            return this.AccountSN;
        }

        public void setAccountType(int accountType) {
            this.AccountType = accountType;
        }

        public void setAliasName(String aliasName) {
            this.AliasName = aliasName;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setAccountSN(int accountSN) {
            this.AccountSN = accountSN;
        }
    }
}
