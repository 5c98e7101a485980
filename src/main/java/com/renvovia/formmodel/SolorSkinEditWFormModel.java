/*
 * Holds three String values (ImageUrl, NaturUrl and UploadKeys) with Token and Stamp, each behind
 * a getter and setter that copy it unchanged; getKey returns a fixed path string.
 */
package com.renvovia.formmodel;

public class SolorSkinEditWFormModel {
	
	public String ImageUrl;
	public String NaturUrl;
	/**
	 * All three content fields are null until set, and none is checked against or derived from the
	 * others.
	 */
	public String UploadKeys;
	
	public String Token;
	public String Stamp;
	
	public SolorSkinEditWFormModel() {
		super();
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getKey(){
		return "/api/solor/skineditw/";
	}
	
	public String getNaturUrl() {
		return NaturUrl;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public String getUploadKeys() {
		return UploadKeys;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setUploadKeys(String uploadKeys) {
		UploadKeys = uploadKeys;
	}

	
}
