/*
 * Holds one int jump code, readable directly or through its getter and setter.
 */
package com.renvovia.viewmodel;

public class AccountPassViewModel {

    //跳转 0-正常登陆  1-显示认证信息
    public int Jump;

    public int getJump() {
        return Jump;
    }

    public void setJump(int jump) {
        Jump = jump;
    }
}
