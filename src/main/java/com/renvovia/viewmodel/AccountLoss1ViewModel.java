/*
 * Single-field holder that carries a token string through a public field or its accessors.
 */
package com.renvovia.viewmodel;

public class AccountLoss1ViewModel {

    //用户证书
    public String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
