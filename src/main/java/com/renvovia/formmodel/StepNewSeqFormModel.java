/*
 * Holds a PlotSN and a Sequence, both as Strings, with Token and Stamp; getKey returns a fixed
 * path string.
 */
package com.renvovia.formmodel;

/**
 * 阶段排序
 */
public class StepNewSeqFormModel {
	
	public String PlotSN;
	/**
	 * Sequence is a single String, so the bean neither parses nor validates whatever ordering text
	 * the caller puts in it.
	 */
	public String Sequence;
	
	public String Token;
	public String Stamp;

	
	public String getKey(){
		return "/api/plot/stepnewseq/";
	}
	
	public StepNewSeqFormModel() {
		super();
	}

	public String getPlotSN() {
		return PlotSN;
	}

	public String getSequence() {
		return Sequence;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public void setPlotSN(String plotSN) {
		PlotSN = plotSN;
	}

	public void setSequence(String sequence) {
		Sequence = sequence;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

}
