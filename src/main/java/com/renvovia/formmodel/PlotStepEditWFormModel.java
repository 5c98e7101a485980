/*
 * Carries a set of mutable values with a fixed path returned by getKey. Each value is a public
 * field whose getter and setter read or write it without checks. The String fields start as null
 * and TipsType as 0 until a caller sets them.
 */
package com.renvovia.formmodel;

public class PlotStepEditWFormModel {

	public String Token;
	public String Stamp;
	public String PlotSN;
	public String StepSN;
	public String StepTitle;
	public int TipsType;
	public String EndTime;
	public String Note;
	public String ImageUrl;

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

	public String getStepTitle() {
		return StepTitle;
	}

	public void setStepTitle(String stepTitle) {
		StepTitle = stepTitle;
	}

	public int getTipsType() {
		return TipsType;
	}

	public void setTipsType(int tipsType) {
		TipsType = tipsType;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getNote() {
		return Note;
	}

	public void setNote(String note) {
		Note = note;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	/**
	 * Returns the same literal on every call, independent of any field, with the trailing slash
	 * included.
	 */
	public String getKey() {
		return "/api/plot/stepeditw/";
	}
}
