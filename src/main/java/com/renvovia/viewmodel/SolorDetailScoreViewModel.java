/*
 * Holds one solor's profile, counts, scores and case list. The scores and Cost stay Strings, and
 * only IsAmigoed and IsCrossed have setters.
 */
package com.renvovia.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 婚礼人详情 (/api/solor/getdetail/)
 */
public class SolorDetailScoreViewModel implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or removing fields changes the one Java computes.
     */
    public String NaturUrl;
    public String ImageUrl;
    public String AliasName;
    public String TrueName;
    public String CateXName;
    public String Mobile;
    public String Profile;
    public String A1Name;
    public String A2Name;
    public String A3Name;
    public int SexyType;
    public int isVIP;
    public int isStart;
    public int IsAmigoed;
    public int IsCrossed;
    public int FansAmt;
    public int AmigoAmt;
    public int ReviewCount;
    public String Cost;
    public String ServiceDescription;
    public String ServiceCity;
    public String TotalScore;
    public String ProfessionScore;
    public String CommunicationScore;
    public String OnTimeScore;
    /**
     * Serializing this object also serializes this list and its elements, so they must be
     * Serializable too.
     */
    public List<CaseInforPartModel> Cases;

    public void setIsAmigoed(int isAmigoed) {
        IsAmigoed = isAmigoed;
    }

    public void setIsCrossed(int isCrossed) {
        IsCrossed = isCrossed;
    }

    public List<CaseInforPartModel> getCases() {
        return Cases;
    }
}
