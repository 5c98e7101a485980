/*
 * Carries the values for a lead create request: Token, Stamp, the groom and bride names, the
 * wedding date and address as text, and two int type codes, and getKey gives the fixed path.
 */
package com.renvovia.formmodel;

public class PlotLeadFormModel {
    public String Token;
    public String Stamp;
    public String GroomName;
    public String BrideName;
    /**
     * WedDate is a plain String; no date format is parsed or checked here.
     */
    public String WedDate;
    public String WedAddr;
    /**
     * PriceType and LevelType are stored as given, and the code gives no meaning to their values.
     * Both read 0 when unset.
     */
    public int PriceType;
    public int LevelType;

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

    public String getGroomName() {
        return GroomName;
    }

    public void setGroomName(String groomName) {
        GroomName = groomName;
    }

    public String getBrideName() {
        return BrideName;
    }

    public void setBrideName(String brideName) {
        BrideName = brideName;
    }

    public String getWedDate() {
        return WedDate;
    }

    public void setWedDate(String wedDate) {
        WedDate = wedDate;
    }

    public String getWedAddr() {
        return WedAddr;
    }

    public void setWedAddr(String wedAddr) {
        WedAddr = wedAddr;
    }

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    public int getLevelType() {
        return LevelType;
    }

    public void setLevelType(int levelType) {
        LevelType = levelType;
    }

    public String getKey() {
        return "/api/plot/leadcreatew/";
    }
}
