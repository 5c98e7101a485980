package com.renvovia.viewmodel;

import java.util.List;

/**
 * Talk, Nices and Cents are set independently, and nothing here keeps them consistent; each reads
 * null until set.
 */
public class WeiboTalkDetailViewModel {
    public WeiboTalkListViewModel$WeiboTalkDetailPartModel Talk;
    public List<WeiboTalkDetailViewModel$WeiboNicePartModel> Nices;
    public List<WeiboTalkDetailViewModel$WeiboCentPartModel> Cents;

    public List<WeiboTalkDetailViewModel$WeiboCentPartModel> getCents() {
        return Cents;
    }

    public List<WeiboTalkDetailViewModel$WeiboNicePartModel> getNices() {
        return Nices;
    }

    public WeiboTalkListViewModel$WeiboTalkDetailPartModel getTalk() {
        return Talk;
    }

    public void setCents(List<WeiboTalkDetailViewModel$WeiboCentPartModel> cents) {
        Cents = cents;
    }

    public void setNices(List<WeiboTalkDetailViewModel$WeiboNicePartModel> nices) {
        Nices = nices;
    }

    public void setTalk(WeiboTalkListViewModel$WeiboTalkDetailPartModel talk) {
        Talk = talk;
    }
}
