/*
 * Holds the values for the fixed path "/api/weibo/setupeditw/" that getKey returns: Token and
 * Stamp plus five int settings. Every field is public, and each getter or setter only reads or
 * writes that same field, so either route gives the same value.
 */
package com.renvovia.formmodel;

/**
 * 提交数据类
 */
public class WeiboSetupEditWFormModel {
	public String Token;
	public String Stamp;
	/**
	 * The five setup ints start at 0 when never set and are stored without any range check.
	 */
	public int AtSetup;
	public int CentSetup;
	public int PlanSetup;
	public int P2PSetup;
	public int DefSetup;

	public int getAtSetup() {
		return AtSetup;
	}

	public int getCentSetup() {
		return CentSetup;
	}

	public int getDefSetup() {
		return DefSetup;
	}

	public String getKey() {
		return "/api/weibo/setupeditw/";
	}

	public int getP2PSetup() {
		return P2PSetup;
	}

	public int getPlanSetup() {
		return PlanSetup;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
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

	public void setP2PSetup(int p2pSetup) {
		P2PSetup = p2pSetup;
	}

	public void setPlanSetup(int planSetup) {
		PlanSetup = planSetup;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
