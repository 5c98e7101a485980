/*
 * Collects the fields of one create request in a mutable bean: account type, names, contact
 * details, a password, an image URL with its width and height, a category SN, three A-numbered
 * SNs, PlatType and Token. Each field is public and also has a getter and setter that only copy
 * the value, with no checks, and getKey returns a fixed path string.
 */
package com.renvovia.formmodel;

public class SolorInforCreateWFormModel {

	/**
	 * Int fields default to 0 and String fields to null until set, so a reader cannot tell an
	 * unset int from an explicit 0.
	 */
	public int AccountType;
	public String AliasName;
	public String TrueName;//全名
	public int SexyType;//性别(0保密1男2女)
	public String Mobile;//手机号
	public String Code;//手机验证码
	public String Email;//邮箱
	public String Profile;//个性签名
	public String Password;
	public String ImageUrl;
	/**
	 * Width and Height are plain ints set by the caller; unlike the list and index beans, nothing
	 * here fills them in from PhoneUtils.
	 */
	public int Width;
	public int Height;
	
	public int CateXSN;
	public int A1SN;
	public int A2SN;
	public int A3SN;

	/**
	 * PlatType starts at 1 rather than 0 and keeps that value unless setPlatType changes it.
	 */
	public int PlatType =1;//设备来源
	
	public String Token;
	
	public SolorInforCreateWFormModel() {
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

	public int getAccountType() {
		return AccountType;
	}

	public String getAliasName() {
		return AliasName;
	}


	public int getCateXSN() {
		return CateXSN;
	}

	public String getCode() {
		return Code;
	}

	public String getEmail() {
		return Email;
	}

	public int getHeight() {
		return Height;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getKey(){
		return "/api/solor/inforcreatew/";
	}
	
	public String getMobile() {
		return Mobile;
	}

	public String getPassword() {
		return Password;
	}

	public int getPlatType() {
		return PlatType;
	}

	public String getProfile() {
		return Profile;
	}

	public int getSexyType() {
		return SexyType;
	}

	public String getToken() {
		return Token;
	}

	public String getTrueName() {
		return TrueName;
	}

	public int getWidth() {
		return Width;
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

	public void setAccountType(int accountType) {
		AccountType = accountType;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public void setProfile(String profile) {
		Profile = profile;
	}

	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}

	public void setWidth(int width) {
		Width = width;
	}

	

}
