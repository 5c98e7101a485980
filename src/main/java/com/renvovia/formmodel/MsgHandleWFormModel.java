/*
 * Collects what a handle-write request carries: the token and stamp, a PlotSN kept as a String,
 * and AccountSN and Status as ints. getKey gives the path, and nothing here limits which Status
 * values are allowed.
 */
package com.renvovia.formmodel;

public class MsgHandleWFormModel {
	public String Token;
	public String Stamp;
	public String PlotSN;
	public int AccountSN;
	public int Status;

	public String getKey() {
		return "/api/msg/handlew/";
	}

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

	public int getAccountSN() {
		return AccountSN;
	}

	public void setAccountSN(int accountSN) {
		AccountSN = accountSN;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}
}
