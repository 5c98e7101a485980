/*
 * Wraps one token string; the getter and setter only read and write the public field.
 */
package com.renvovia.viewmodel;

public class AccountRegister2ViewModel {

    //用户证书
    public String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
