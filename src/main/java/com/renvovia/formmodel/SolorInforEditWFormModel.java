/*
 * Gathers the editable values of one edit request (SexyType, Profile, ImageUrl, Email, TrueName,
 * Mobile, CateXSN and three A-numbered SNs) alongside Token and Stamp. Each field is public and
 * paired with a getter and setter that copy the value unchanged, and getKey returns a fixed path
 * string.
 */
package com.renvovia.formmodel;

public class SolorInforEditWFormModel {

	public int SexyType;//性别(0保密1男2女)
	public String Profile;//个性签名
	
	/**
	 * The SN fields are ints that default to 0, so leaving one unset sends the same value as
	 * setting it to 0.
	 */
	public int A1SN;
	public int A2SN;
	public int A3SN;
	public String ImageUrl;
	public String Email;//邮箱
	public String TrueName;//全名
	public String Mobile;//手机
	public int CateXSN;
	
	
	/**
	 * Token and Stamp stay null until set; the bean does not fill them itself.
	 */
	public String Token;
	public String Stamp;
	
	public SolorInforEditWFormModel() {
		super();
	}

	public int getA1SN() {
		return A1SN;
	}

	public int getA2SN() {
		return A2SN;
	}

	public int getA3SN() {
		return A3SN;
	}

	public int getCateXSN() {
		return CateXSN;
	}

	public String getEmail() {
		return Email;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getKey(){
		return "/api/solor/inforeditw/";
	}
	
	public String getMobile() {
		return Mobile;
	}

	public String getProfile() {
		return Profile;
	}

	public int getSexyType() {
		return SexyType;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getToken() {
		return Token;
	}

	public String getTrueName() {
		return TrueName;
	}

	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setProfile(String profile) {
		Profile = profile;
	}

	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}

	
}
