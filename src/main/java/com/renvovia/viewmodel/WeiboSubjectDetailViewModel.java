package com.renvovia.viewmodel;

import java.util.List;

public class WeiboSubjectDetailViewModel {
    public List<WeiboSubjectDetailViewModel$WeiboLayerListPartModel> Layers;

    public List<WeiboSubjectDetailViewModel$WeiboLayerListPartModel> getLayers() {
        return Layers;
    }

    /**
     * Stores the given list as is, including null or an empty list.
     */
    public void setLayers(List<WeiboSubjectDetailViewModel$WeiboLayerListPartModel> layers) {
        Layers = layers;
    }
}
