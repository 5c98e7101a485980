package com.renvovia.viewmodel;

/**
 * Carries only account identity and display fields; the same four fields appear in the amigo and
 * cent items.
 */
public class WeiboTalkDetailViewModel$WeiboNicePartModel {
    public int AccountType;
    public String AliasName;
    public String ImageUrl;
    public int AccountSN;
    final WeiboTalkDetailViewModel owner;

    /**
     * The owner is required and final.
     */
    public WeiboTalkDetailViewModel$WeiboNicePartModel(WeiboTalkDetailViewModel dtowner) {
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
