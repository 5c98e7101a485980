/*
 * Carries the fields for a cent create request on a plot step: Token, Stamp, PlotSN, StepSN,
 * ParentSN, AtCode, AtNote, TextNote and At2SN, and getKey gives the fixed path. Every field has a
 * plain getter and setter with no checks, so null strings and a zero At2SN are kept as they are.
 */
package com.renvovia.formmodel;

//计划安排 --记录心得
public class PlotCentCreateWFormModel {
    public String Token;
    public String Stamp;
    public String PlotSN;
    public String StepSN;
    public String ParentSN;
    public String AtCode;
    public String AtNote;
    public String TextNote;
    /**
     * At2SN is the only int field here; unlike the string ids it cannot be null, and it reads 0
     * when unset.
     */
    public int At2SN;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public String getPlotSN() {
        return PlotSN;
    }

    public void setPlotSN(String plotSN) {
        PlotSN = plotSN;
    }

    public String getStepSN() {
        return StepSN;
    }

    public void setStepSN(String stepSN) {
        StepSN = stepSN;
    }

    public String getParentSN() {
        return ParentSN;
    }

    public void setParentSN(String parentSN) {
        ParentSN = parentSN;
    }

    public String getAtCode() {
        return AtCode;
    }

    public void setAtCode(String atCode) {
        AtCode = atCode;
    }

    public String getAtNote() {
        return AtNote;
    }

    public void setAtNote(String atNOte) {
        AtNote = atNOte;
    }

    public String getTextNote() {
        return TextNote;
    }

    public void setTextNote(String textNote) {
        TextNote = textNote;
    }

    public int getAt2SN() {
        return At2SN;
    }

    public void setAt2SN(int at2SN) {
        At2SN = at2SN;
    }

    public String getKey() {
        return "/api/plot/centcreatew/";
    }
}
