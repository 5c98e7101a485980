package com.renvovia.viewmodel;

import java.util.List;

public class WeiboNotifyListViewModel {
    public List<WeiboNotifyListViewModel$WeiboNotifyPartModel> Notifies;

    public List<WeiboNotifyListViewModel$WeiboNotifyPartModel> getNotifies() {
        return Notifies;
    }

    /**
     * The list is stored by reference; passing null leaves getNotifies returning null.
     */
    public void setNotifies(List<WeiboNotifyListViewModel$WeiboNotifyPartModel> notifies) {
        Notifies = notifies;
    }
}
