/*
 * Wraps a single WeiboTalkDetailViewModel.WeiboCentPartModel in Cent, reusing that nested type;
 * null until set.
 */
package com.renvovia.viewmodel;

public class WeiboCentWViewModel {
    public WeiboTalkDetailViewModel.WeiboCentPartModel Cent;

    public WeiboTalkDetailViewModel.WeiboCentPartModel getCent() {
        return Cent;
    }

    public void setCent(WeiboTalkDetailViewModel.WeiboCentPartModel cent) {
        Cent = cent;
    }
}
