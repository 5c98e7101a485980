/*
 * Holds one Area2s entry: the numbers A1SN and A2SN and the name A2Name.
 */
package com.renvovia.viewmodel;

public class DictArea2ViewModel {
    public int A1SN;
    public int A2SN;
    public String A2Name;

    public int getA1SN() {
        return A1SN;
    }

    public int getA2SN() {
        return A2SN;
    }
}
