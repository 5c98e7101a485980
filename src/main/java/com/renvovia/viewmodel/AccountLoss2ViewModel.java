/*
 * Carries a check code and a token together; both are public strings with plain accessors and no
 * validation.
 */
package com.renvovia.viewmodel;

public class AccountLoss2ViewModel {

    //校验码
    public String Stamp;
    //用户证书
    public String Token;

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
