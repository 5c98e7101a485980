/*
 * Collects a large set of mutable values beside a fixed path from getKey. Each is a public field
 * whose getter and setter read and write it without checks. PlatType is preset to 1 and every
 * other field is empty or 0 until set. Unlike most neighbouring models it has no Stamp field.
 */
package com.renvovia.formmodel;

/**
 * @description 商家新建
 *
 */

public class SellerInforCreateWFormModel {

	public int PlatType=1;                   //平台
	public String Token;                   //TOKEN
	/**
	 * Plain ints with no constructor logic, unlike the models that parse PhoneUtils.getFen, so a
	 * caller that needs them must set both; otherwise both read 0.
	 */
	public int Width;                   //宽
	public int Height;                   //高
	public String ImageUrl;                   //头像
	public String ReleName;                   //真实名
	public String SellerName;                   //昵称 
	/**
	 * An integer code; no check here ties it to a known set of values, and it reads 0 until set.
	 */
	public int CateXSN;                   //行业(枚举)
	public String Email;                   //邮箱
	public String Phone;                   //手机号
	/**
	 * The three area serials are independent ints; nothing here checks that A2SN belongs to A1SN
	 * or that A3SN belongs to A2SN.
	 */
	public int A1SN;                   //省
	public int A2SN;                   //市
	public int A3SN;                   //区
	public String Address;                   //详细地址
	public String Profile;                   //商家说明
	
	/**
	 * An int, 0 until set; nothing inside this class branches on it, so its meaning is decided by
	 * whatever reads it.
	 */
	public int AccountType;                   //账户类型
	public String Code;                   //验证手机时，验证码
	/**
	 * One String field serves either form named in its comment; nothing here checks which form it
	 * holds.
	 */
	public String AliasName;                    //帐号信息(昵称）/(邮箱)
	public String Password;                   //密码信息
	public String Faxnb;                   //帐号信息(传真）
	
	public int getPlatType() {
		return PlatType;
	}
	public void setPlatType(int platType) {
		PlatType = platType;
	}
	public String getToken() {
		return Token;
	}
	public void setToken(String token) {
		Token = token;
	}
	public int getWidth() {
		return Width;
	}
	public void setWidth(int width) {
		Width = width;
	}
	public int getHeight() {
		return Height;
	}
	public void setHeight(int height) {
		Height = height;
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

	/**
	 * Returns the same literal on every call, no matter which fields are set.
	 */
	public String getKey() {
		return "/api/seller/inforcreatew/";
	}

	public int getAccountType() {
		return AccountType;
	}
	
	public void setAccountType(int accountType) {
		AccountType = accountType;
	}
	
	public String getCode() {
		return Code;
	}
	
	public void setCode(String code) {
		Code = code;
	}
	
	public String getAliasName() {
		return AliasName;
	}
	
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	
	public String getPassword() {
		return Password;
	}
	
	public void setPassword(String password) {
		Password = password;
	}
	public String getFaxnb() {
		return Faxnb;
	}
	public void setFaxnb(String faxnb) {
		Faxnb = faxnb;
	}
   
	
}
