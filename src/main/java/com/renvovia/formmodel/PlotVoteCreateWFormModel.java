/*
 * Holds the plot and step serials, a vote title, an integer vote type, the item titles packed into
 * a single String, and the Stamp and Token, with a fixed path from getKey.
 */
package com.renvovia.formmodel;

public class PlotVoteCreateWFormModel {

	public String PlotSN;
	public String StepSN;
	public String VoteTitle;
	public int VoteType;
	/**
	 * A single String, not a list, so any joining of several titles happens before setItemTitles;
	 * nothing here splits or checks it.
	 */
	public String ItemTitles;
	public String Stamp;
	public String Token;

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

	public String getVoteTitle() {
		return VoteTitle;
	}

	public void setVoteTitle(String voteTitle) {
		VoteTitle = voteTitle;
	}

	public int getVoteType() {
		return VoteType;
	}

	public void setVoteType(int voteType) {
		VoteType = voteType;
	}

	public String getItemTitles() {
		return ItemTitles;
	}

	public void setItemTitles(String itemTitles) {
		ItemTitles = itemTitles;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getKey() {
		return "/api/plot/votecreatew/";
	}
}
