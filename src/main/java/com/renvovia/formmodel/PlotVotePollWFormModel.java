/*
 * Holds a vote serial, item serials as one String, and the Stamp and Token, with a fixed path from
 * getKey.
 */
package com.renvovia.formmodel;

public class PlotVotePollWFormModel {
	
	public String VoteSN;
	/**
	 * One String even when several items are meant, so the caller builds the combined text; no
	 * format is enforced here.
	 */
	public String ItemSNs;
	public String Stamp;
	public String Token;

	public String getVoteSN() {
		return VoteSN;
	}

	public void setVoteSN(String voteSN) {
		VoteSN = voteSN;
	}

	public String getItemSNs() {
		return ItemSNs;
	}

	public void setItemSNs(String itemSNs) {
		ItemSNs = itemSNs;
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
		return "/api/plot/votepollw/";
	}
}
