/*
 * Holds Advs entries, the CateX list and the pushed solors. PushSolorPartModel has the fields of
 * SolorSearchPartModel, with isVIP and isStart as ints.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 推荐婚礼人 (/api/solor/push/)
 */
public class SolorPushViewModel {
    public List<SettingAdvListViewModel.SettingAdvPartModel> Advs;
    public List<DictCateXViewModel> CateXs;
    public List<PushSolorPartModel> Solors;

    public static class PushSolorPartModel {
        public int AccountSN;
        public String AliasName;
        public String CateXName;
        public String A2Name;
        public String SignNote;
        public int FansAmt;
        public int isVIP;
        public int isStart;
        public String ImageUrl;
    }
}
