/*
 * Pairs the CateX list with the solor search entries in one object.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 婚礼人分类列表 (/api/solor/list/)
 */
public class SolorListViewModel {
    public List<DictCateXViewModel> CateXs;
    public List<SolorSearchViewModel.SolorSearchPartModel> Solors;
}
