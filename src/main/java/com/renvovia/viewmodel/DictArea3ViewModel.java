/*
 * Holds one Area3s entry: the numbers A2SN and A3SN and the name A3Name.
 */
package com.renvovia.viewmodel;

public class DictArea3ViewModel {
    public int A2SN;
    public int A3SN;
    public String A3Name;
}
