/*
 * Holds the solor list, which getSolors returns as stored. Each SolorSearchPartModel carries
 * AccountSN, alias, sign note, CateXName, A2Name and fan count, with isVIP and isStart as ints.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 婚礼人列表 (/api/solor/search/)
 */
public class SolorSearchViewModel {
    public List<SolorSearchPartModel> Solors;

    public List<SolorSearchPartModel> getSolors() {
        return Solors;
    }

    public static class SolorSearchPartModel {
        public int AccountSN;
        public String AliasName;
        public String SignNote;
        public String CateXName;
        public String A2Name;
        public int FansAmt;
        public int isVIP;
        public int isStart;
        public String ImageUrl;
    }
}
