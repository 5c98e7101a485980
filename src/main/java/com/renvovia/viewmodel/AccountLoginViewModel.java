/*
 * Plain data holder for one account record: account number and type, three levels of area numbers,
 * alias, token, avatar image URL, jump code, category name, signature and check code. Every field
 * is public and also has a getter and setter, so direct access and the accessors read and write
 * the same state. Nothing is validated or defaulted, so unset fields keep Java's zero or null.
 */
package com.renvovia.viewmodel;

public class AccountLoginViewModel {

    //账户序号(UserSN、CompSN、InsizeSN)
    public int AccountSN;
    //账户类型  1 买家   2 商家
    public int AccountType;
    //一级地域序号
    public int A1SN;
    //二级地域序号
    public int A2SN;
    //三级地域序号
    public int A3SN;
    //别名(可以是昵称，商家用户名，服务人员姓名)
    public String AliasName;
    //证书(身份辨认)
    public String Token;
    //头像的露头
    public String ImageUrl;
    //跳转 0-正常登陆
    public int Jump;
    //关注的分类名称
    public String CateXName;
    //签名档
    public String SignNote;
    //校验码
    public String Stamp;


    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1SN) {
        A1SN = a1SN;
    }

    public int getA2SN() {
        return A2SN;
    }

    public void setA2SN(int a2SN) {
        A2SN = a2SN;
    }

    public int getA3SN() {
        return A3SN;
    }

    public void setA3SN(int a3SN) {
        A3SN = a3SN;
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }

    public String getAliasName() {
        return AliasName;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    /**
     * No range check is made, so values other than the 1 and 2 listed on the field come back
     * exactly as stored.
     */
    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String getToken() {
        return Token;
    }

    /**
     * Stores the token as given; null or an empty string is accepted.
     */
    public void setToken(String token) {
        Token = token;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * Returns the raw jump code; only 0 is described on the field, and any other value passes
     * through unchecked.
     */
    public int getJump() {
        return Jump;
    }

    public void setJump(int jump) {
        Jump = jump;
    }

    public String getCateXName() {
        return CateXName;
    }

    public void setCateXName(String cateXName) {
        CateXName = cateXName;
    }

    public String getSignNote() {
        return SignNote;
    }

    public void setSignNote(String signNote) {
        SignNote = signNote;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }
}
