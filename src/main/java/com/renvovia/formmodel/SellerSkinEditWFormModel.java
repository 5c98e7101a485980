/*
 * Holds the Token and Stamp plus three Strings, ImageUrl, UploadKeys and NaturUrl, beside a fixed
 * path from getKey. Each value is a public field with an unchecked getter and setter.
 */
package com.renvovia.formmodel;

/**
 * 保存商家粉丝前皮肤
 * 
 */
public class SellerSkinEditWFormModel {

	public String Token;
	public String Stamp;

	public String ImageUrl;
	/**
	 * One String even if several keys are meant, so the caller does any joining; no format is
	 * checked here.
	 */
	public String UploadKeys;
	public String NaturUrl;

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

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getUploadKeys() {
		return UploadKeys;
	}

	public void setUploadKeys(String uploadKeys) {
		UploadKeys = uploadKeys;
	}

	public String getNaturUrl() {
		return NaturUrl;
	}

	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}

	public String getKey() {
		return "/api/seller/skineditw/";
	}

}
