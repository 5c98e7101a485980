/*
 * Carries Token, Stamp, the string PlotSN and the int AccountSN for an amigo remove request under
 * the plot path, and getKey gives the fixed path.
 */
package com.renvovia.formmodel;

/*
移除参与者
 */
public class PlotAmigoRemoveWFormModel {
    public String Token;
    public String Stamp;
    public String PlotSN;
    public int AccountSN;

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

    /**
     * Despite the parameter name amigosn, this stores the value in PlotSN.
     */
    public void setPlotSN(String amigosn) {
        PlotSN = amigosn;
    }

    public int getAccountSN() {
        return AccountSN;
    }

    public void setAccountSN(int accountSN) {
        AccountSN = accountSN;
    }

    public String getKey() {
        return "/api/plot/amigoremovew/";
    }
}
