package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情列表 ViewModel
 */
public class PlotListViewModel {
    /**
     * Null until assigned; getPlots returns the same list, not a copy.
     */
    public List<PlotListViewModel$PlotInforPartModel> Plots;

    public List<PlotListViewModel$PlotInforPartModel> getPlots() {
        return Plots;
    }

    public void setPlots(List<PlotListViewModel$PlotInforPartModel> plots) {
        Plots = plots;
    }
}
