/*
 * Holds the Token, Stamp, plot serial and step serial as public fields with unchecked getters and
 * setters, and returns one fixed path from getKey.
 */
package com.renvovia.formmodel;

public class PlotStepRemoveWFormModel {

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

	/**
	 * Returns the same literal whatever the fields hold.
	 */
	public String getKey() {
		return "/api/plot/stepremovew/";
	}
}
