/*
 * Holds two separate lists of category entries, CateX1 and CateX2, each stored and returned as the
 * same list object without copying.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class CaseCreateViewModel {

    public List<DictCateXViewModel> CateX1;
    public List<DictCateXViewModel> CateX2;

    public List<DictCateXViewModel> getCateX1() {
        return CateX1;
    }

    public void setCateX1(List<DictCateXViewModel> cateX1) {
        CateX1 = cateX1;
    }

    public List<DictCateXViewModel> getCateX2() {
        return CateX2;
    }

    public void setCateX2(List<DictCateXViewModel> cateX2) {
        CateX2 = cateX2;
    }
}
