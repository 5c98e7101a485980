package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情好友ViewModel
 */
public class PlotAmigoListViewModel {
    /**
     * Null until assigned; the getter hands back this list itself, not a copy.
     */
    public List<PlotAmigoListViewModel$PlotAmigoPartModel> Amigos;

    public List<PlotAmigoListViewModel$PlotAmigoPartModel> getAmigos() {
        return Amigos;
    }

    public void setAmigos(List<PlotAmigoListViewModel$PlotAmigoPartModel> amigos) {
        Amigos = amigos;
    }
}
