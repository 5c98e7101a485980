/*
 * Groups three area lists in one object; each getter returns its list as stored, or null if it was
 * never set.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class DictAreaViewModel {
    public List<DictArea1ViewModel> Area1s;
    public List<DictArea2ViewModel> Area2s;
    public List<DictArea3ViewModel> Area3s;

    public List<DictArea1ViewModel> getArea1s() {
        return Area1s;
    }

    public List<DictArea2ViewModel> getArea2s() {
        return Area2s;
    }

    public List<DictArea3ViewModel> getArea3s() {
        return Area3s;
    }
}
