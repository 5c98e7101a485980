/*
 * Holds only a list of DictCateXViewModel entries in CateXs.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class SolorInforCreateViewModel {
    public List<DictCateXViewModel> CateXs;
}
