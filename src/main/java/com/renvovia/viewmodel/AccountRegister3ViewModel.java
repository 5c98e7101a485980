/*
 * Carries a jump code, a check code and a token together; each is a public field that the
 * accessors read and write directly.
 */
package com.renvovia.viewmodel;

public class AccountRegister3ViewModel {

    //跳转 0-正常登陆  1-显示认证信息  2-类别配置
    public int Jump;
    //校验码
    public String Stamp;
    //用户证书
    public String Token;

    /**
     * Returns the code unchecked, so values outside the 0–2 listed on the field pass through.
     */
    public int getJump() {
        return Jump;
    }

    public void setJump(int jump) {
        Jump = jump;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String mToken) {
        this.Token = mToken;
    }
}
