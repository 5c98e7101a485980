/*
 * Holds one CateX entry: CateXSN, CnName, ImageUrl and ParentSN; only ParentSN has a getter.
 */
package com.renvovia.viewmodel;

public class DictCateXViewModel {
    public int CateXSN;
    public String CnName;
    public int ParentSN;
    public String ImageUrl;

    public int getParentSN() {
        return ParentSN;
    }
}
