/*
 * Pairs a first-level area number with its name; both are public fields with plain getters and
 * setters.
 */
package com.renvovia.viewmodel;

public class DictArea1ViewModel {

    //国家级序号
    public int A1SN;
    //地域名称
    public String A1Name;

    public int getA1SN() {
        return A1SN;
    }

    public void setA1SN(int a1SN) {
        A1SN = a1SN;
    }

    public String getA1Name() {
        return A1Name;
    }

    public void setA1Name(String a1Name) {
        A1Name = a1Name;
    }
}
