/*
 * Holds a single CentSN String, null until set, and a fixed path string from getKey.
 */
package com.renvovia.formmodel;

/**
 * @ClassName: WeiboCentNiceWFormModel
 */
public class WeiboCentNiceWFormModel {

	public String CentSN;

	public String getCentSN() {
		return CentSN;
	}

	public String getKey() {
		return "/api/weibo/centnicew/";
	}

	public void setCentSN(String centSN) {
		CentSN = centSN;
	}

}
