/*
 * Two int fields, IsAmigoed and IsCrossed, each readable directly or through a getter and setter;
 * both read 0 until set.
 */
package com.renvovia.viewmodel;

public class WeiboAmigoWViewModel {
    public int IsAmigoed;
    public int IsCrossed;

    public int getIsAmigoed() {
        return IsAmigoed;
    }

    public int getIsCrossed() {
        return IsCrossed;
    }

    public void setIsAmigoed(int isAmigoed) {
        IsAmigoed = isAmigoed;
    }

    public void setIsCrossed(int isCrossed) {
        IsCrossed = isCrossed;
    }
}
