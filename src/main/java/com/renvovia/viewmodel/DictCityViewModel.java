/*
 * Wraps the city list; each DictCityPartModel pairs the name A2Name with the number A2SN.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 城市列表 (/api/dict/citylist/)
 */
public class DictCityViewModel {
    public List<DictCityPartModel> Citys;

    public List<DictCityPartModel> getCitys() {
        return Citys;
    }

    public static class DictCityPartModel {
        public String A2Name;
        public int A2SN;
    }
}
