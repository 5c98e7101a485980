/*
 * Holds the Token, Stamp, plot serial and step serial, and offers two fixed paths, getKey and
 * getKey1, so the same values can be paired with either one.
 */
package com.renvovia.formmodel;

public class PlotStepNextWFormModel {

	public String Token;
	public String Stamp;
	public String PlotSN;
	public String StepSN;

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

	public String getKey() {
		return "/api/plot/stepnextw/";
	}
	
	/**
	 * A second path for the same four fields; the caller decides which of the two to use.
	 */
	public String getKey1() {
		return "/api/plot/StepCancelW";
	}
}
