/*
 * Holds the same SexyType, Profile, ImageUrl, Email, TrueName, Mobile, CateXSN, A1SN to A3SN,
 * Token and Stamp fields as SolorInforEditWFormModel, plus three more strings: Cost, ServiceCity
 * and ServiceDescription. It is a separate class, not a subclass, so a change to one is not picked
 * up by the other. Every getter and setter copies its field with no validation, and getKey returns
 * a fixed path string.
 */
package com.renvovia.formmodel;

public class SolorInforEditWV3FormModel {

	/**
	 * 性别(0保密1男2女)
	 */
	public int SexyType;
	/**
	 * 个性签名
	 */
	public String Profile;
	/**
	 * 婚纱照
	 */
	public String ImageUrl;
	/**
	 * 邮箱
	 */
	public String Email;
	/**
	 * 全名
	 */
	public String TrueName;
	/**
	 * 手机
	 */
	public String Mobile;
	/**
	 * CateXSN and the three A-numbered SNs are ints defaulting to 0; all the other fields are
	 * Strings defaulting to null.
	 */
	public int CateXSN;
	public int A1SN;
	public int A2SN;
	public int A3SN;
	/**
	 * 客服QQ
	 */
	public String Cost;
	/**
	 * 服务城市
	 */
	public String ServiceCity;
	/**
	 * 服务说明
	 */
	public String ServiceDescription;

	/**
	 * Unlike the labelled fields above, Token and Stamp carry no javadoc, and both stay null until
	 * their setters run.
	 */
	public String Token;
	public String Stamp;

	public SolorInforEditWV3FormModel() {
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

	public String getCost() {
		return Cost;
	}

	public String getEmail() {
		return Email;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getKey(){
		return "/api/solor/InforEditWV3";
	}
	
	public String getMobile() {
		return Mobile;
	}

	public String getProfile() {
		return Profile;
	}

	public String getServiceCity() {
		return ServiceCity;
	}

	public String getServiceDescription() {
		return ServiceDescription;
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

	public void setCost(String cost) {
		Cost = cost;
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

	public void setServiceCity(String serviceCity) {
		ServiceCity = serviceCity;
	}

	public void setServiceDescription(String serviceDescription) {
		ServiceDescription = serviceDescription;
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
