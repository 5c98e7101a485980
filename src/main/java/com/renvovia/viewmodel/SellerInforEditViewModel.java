package com.renvovia.viewmodel;

import java.util.List;

public class SellerInforEditViewModel {//商家编辑视图
	public String A1Name;//城市名称
	/**
	 * Reads 0 when never set, which this class cannot tell apart from an explicit 0.
	 */
	public int A1SN;//城市SN
	public String A2Name;//区县名称
	public int A2SN;//区县SN
	public String A3Name;//镇乡名称
	public int A3SN;//镇乡SN
    public String Address;//地址
    /**
     * Holds one value only; no check ties it to an entry of CateXs, so the filler must pick it
     * from that list.
     */
    public int CateXSN;//主营品类
    public List<DictCateXViewModel> CateXs;//可选品类
    public String Email;//Email
    public String Faxnb;//传真号码
    public String ImageUrl;//头像路径
    public String Phone;//电话号码
    public String Profile;//描述
    public String ReleName;//联系人
    public String SellerName;//商铺名称
	public String getA1Name() {
		return A1Name;
	}
	public int getA1SN() {
		return A1SN;
	}
	public String getA2Name() {
		return A2Name;
	}
	public int getA2SN() {
		return A2SN;
	}
	public String getA3Name() {
		return A3Name;
	}
	public int getA3SN() {
		return A3SN;
	}
	public String getAddress() {
		return Address;
	}
	public int getCateXSN() {
		return CateXSN;
	}
	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}
	public String getEmail() {
		return Email;
	}
	public String getFaxnb() {
		return Faxnb;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getPhone() {
		return Phone;
	}
	public String getProfile() {
		return Profile;
	}
	public String getReleName() {
		return ReleName;
	}
	public String getSellerName() {
		return SellerName;
	}
	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}
	/**
	 * The parameter name differs from the field only in case, so the assignment reaches the field
	 * without needing this.
	 */
	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}
	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}
	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}
	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}
	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setCateXSN(int cateXSN) {
		CateXSN = cateXSN;
	}
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setFaxnb(String faxnb) {
		Faxnb = faxnb;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setProfile(String profile) {
		Profile = profile;
	}
	public void setReleName(String releName) {
		ReleName = releName;
	}
	public void setSellerName(String sellerName) {
		SellerName = sellerName;
	}
}
