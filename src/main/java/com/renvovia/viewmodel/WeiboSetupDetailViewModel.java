/*
 * Five int fields, PlanSetup, CentSetup, AtSetup, DefSetup and P2PSetup, each public and paired
 * with a getter and setter. Nothing here limits their values, so any int is kept and an unset
 * field reads 0. The accessors are ordered alphabetically by field name rather than in declaration
 * order.
 */
package com.renvovia.viewmodel;

public class WeiboSetupDetailViewModel {
    public int PlanSetup;
    public int CentSetup;
    public int AtSetup;
    public int DefSetup;
    public int P2PSetup;

    public int getAtSetup() {
        return AtSetup;
    }

    public int getCentSetup() {
        return CentSetup;
    }

    public int getDefSetup() {
        return DefSetup;
    }

    public int getP2PSetup() {
        return P2PSetup;
    }

    public int getPlanSetup() {
        return PlanSetup;
    }

    public void setAtSetup(int atSetup) {
        AtSetup = atSetup;
    }

    public void setCentSetup(int centSetup) {
        CentSetup = centSetup;
    }

    public void setDefSetup(int defSetup) {
        DefSetup = defSetup;
    }

    public void setP2PSetup(int p2PSetup) {
        P2PSetup = p2PSetup;
    }

    public void setPlanSetup(int planSetup) {
        PlanSetup = planSetup;
    }
}
