/*
 * Holds the Token, Stamp, plot serial, step serial and an integer StepTop, with one fixed path
 * from getKey.
 */
package com.renvovia.formmodel;

public class PlotStepTopFormModel {

	public String Token;
	public String Stamp;
	public String PlotSN;
	public String StepSN;
	/**
	 * A primitive, so it reads 0 when never set; the setter accepts any int, negatives included.
	 */
	public int StepTop;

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

	public int getStepTop() {
		return StepTop;
	}

	public void setStepTop(int stepTop) {
		StepTop = stepTop;
	}

	public String getKey() {
		return "/api/plot/StepTOP/";
	}
}
