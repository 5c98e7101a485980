/*
 * Holds a Token, a Stamp and a list of image serial strings, alongside the fixed path from getKey.
 */
package com.renvovia.formmodel;

import java.util.List;

public class PlotStepImageDetailFormModel {

	public String Token;
	public String Stamp;
	public List<String> ImageSNs;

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

	public List<String> getImageSNs() {
		return ImageSNs;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes the caller makes to that list show
	 * through getImageSNs.
	 */
	public void setImageSNs(List<String> imageSNs) {
		ImageSNs = imageSNs;
	}

	public String getKey() {
		return "/api/plot/GetStepImageDetail";
	}

}
