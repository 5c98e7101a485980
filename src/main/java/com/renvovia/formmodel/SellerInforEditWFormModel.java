/*
 * Holds the Token and Stamp plus a set of profile values, beside the fixed path from getKey. Each
 * value is a public field with an unchecked getter and setter. Its fields match
 * SellerInforCreateWFormModel, except that it adds Stamp and lacks PlatType, Width, Height,
 * AccountType, Code, AliasName and Password.
 */
package com.renvovia.formmodel;

/**
 * 商家编辑保存基本信息
 * 
 */
public class SellerInforEditWFormModel {

	public String Token;
	public String Stamp;

	public String ImageUrl;
	public String ReleName;
	public String SellerName;
	/**
	 * An integer code reading 0 until set; no check limits its range.
	 */
	public int CateXSN;
	public String Email;
	public String Phone;
	/**
	 * The three area serials are separate ints defaulting to 0; nothing here keeps them consistent
	 * with one another.
	 */
	public int A1SN;
	public int A2SN;
	public int A3SN;
	public String Address;
	public String Profile;
	/**
	 * Free text, null until set.
	 */
	public String Faxnb;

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

	public String getReleName() {
		return ReleName;
	}

	public void setReleName(String releName) {
		ReleName = releName;
	}

	public String getSellerName() {
		return SellerName;
	}

	public void setSellerName(String sellerName) {
		SellerName = sellerName;
	}

	public int getCateXSN() {
		return CateXSN;
	}

	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public int getA1SN() {
		return A1SN;
	}

	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}

	public int getA2SN() {
		return A2SN;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public int getA3SN() {
		return A3SN;
	}

	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getProfile() {
		return Profile;
	}

	public void setProfile(String profile) {
		Profile = profile;
	}

	public String getFaxnb() {
		return Faxnb;
	}

	public void setFaxnb(String faxnb) {
		Faxnb = faxnb;
	}

	public String getKey() {
		return "/api/seller/inforeditw/";
	}

}
