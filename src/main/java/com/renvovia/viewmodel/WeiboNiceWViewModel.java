/*
 * Carries one int, NiceAmt, with a getter and setter; 0 until set.
 */
package com.renvovia.viewmodel;

public class WeiboNiceWViewModel {
    public int NiceAmt;

    public int getNiceAmt() {
        return NiceAmt;
    }

    public void setNiceAmt(int niceAmt) {
        NiceAmt = niceAmt;
    }

}
