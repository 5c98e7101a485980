/*
 * Holds the Token and Stamp plus CorpType as an int and Founded, Legaler, Capitals, Sphere and
 * ImageUrl as Strings, beside the fixed path from getKey. Each value is a public field with an
 * unchecked getter and setter.
 */
package com.renvovia.formmodel;

/**
 * 商家企业信息填写
 * 
 */
public class SellerCertEditWFormModel {

	public String Token;
	public String Stamp;

	/**
	 * Reads 0 until set, and any int is accepted.
	 */
	public int CorpType;
	/**
	 * Founded and Capitals are kept as free text, so no date or number format is parsed or checked
	 * here.
	 */
	public String Founded;
	public String Legaler;
	public String Capitals;
	public String Sphere;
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

	public int getCorpType() {
		return CorpType;
	}

	public void setCorpType(int corpType) {
		CorpType = corpType;
	}

	public String getFounded() {
		return Founded;
	}

	public void setFounded(String founded) {
		Founded = founded;
	}

	public String getLegaler() {
		return Legaler;
	}

	public void setLegaler(String legaler) {
		Legaler = legaler;
	}

	public String getCapitals() {
		return Capitals;
	}

	public void setCapitals(String capitals) {
		Capitals = capitals;
	}

	public String getSphere() {
		return Sphere;
	}

	public void setSphere(String sphere) {
		Sphere = sphere;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getKey() {
		return "/api/seller/certeditw/";
	}

}
