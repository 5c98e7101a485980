package com.renvovia.viewmodel;

import java.util.List;

/**
 * Holds the amigo list exactly as given; the list is neither copied nor checked for null.
 */
public class WeiboAmigoListViewModel {
    public List<WeiboAmigoListViewModel$WeiboAmigoDetailPartModel> Amigos;

    public List<WeiboAmigoListViewModel$WeiboAmigoDetailPartModel> getAmigos() {
        return Amigos;
    }

    public void setAmigos(List<WeiboAmigoListViewModel$WeiboAmigoDetailPartModel> amigos) {
        Amigos = amigos;
    }
}
