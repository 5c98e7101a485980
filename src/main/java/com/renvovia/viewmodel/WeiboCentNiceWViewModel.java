/*
 * Carries one int, NiceAmt, readable directly or through its getter; 0 until set.
 */
package com.renvovia.viewmodel;

public class WeiboCentNiceWViewModel {
    public int NiceAmt;

    public int getNiceAmt() {
        return NiceAmt;
    }

    public void setNiceAmt(int niceAmt) {
        NiceAmt = niceAmt;
    }
}
