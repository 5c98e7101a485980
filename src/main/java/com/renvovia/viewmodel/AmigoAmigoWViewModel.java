/*
 * Holds two int flags, amigoed and crossed, with plain accessors; the code gives no meaning to
 * their values.
 */
package com.renvovia.viewmodel;

public class AmigoAmigoWViewModel {

    public int IsAmigoed;
    public int IsCrossed;

    public int getIsAmigoed() {
        return IsAmigoed;
    }

    public void setIsAmigoed(int isAmigoed) {
        IsAmigoed = isAmigoed;
    }

    public int getIsCrossed() {
        return IsCrossed;
    }

    public void setIsCrossed(int isCrossed) {
        IsCrossed = isCrossed;
    }
}
