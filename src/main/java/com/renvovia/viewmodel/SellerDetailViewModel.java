package com.renvovia.viewmodel;

import java.io.Serializable;
import java.util.List;

public class SellerDetailViewModel implements Serializable{//商家主要信息
	/**
	 * Fixed serialization id: changing it makes streams written with the old value fail to read
	 * back, with InvalidClassException.
	 */
	private static final long serialVersionUID = 333333L;
    public String A1Name;//所在城市
    public String A2Name;//所在区县
    public String A3Name;//所在乡镇
    public String Address;//通信地址
    public String AliasName;//别名
    /**
     * FansAmt and AmigoAmt are separate counters; nothing here keeps them in step.
     */
    public int FansAmt;//被加友数
    public String Faxnb;//传真号码
    public String ImageUrl;//头像路径
    public int IsCrossed;//与商铺是否交叉 0尚无，1已交叉
    public String NaturUrl;//微信id
    public String Phone;//联系电话
    public String Profile;//描述
    public String ReleName;//联系人
    public String SellerName;//商铺名称
    /**
     * Serialized with the rest of the object, so writeObject throws NotSerializableException if
     * the list or any element cannot be serialized; the getter and setter share this reference
     * rather than copying it.
     */
    public List<CaseInforPartModel> Cases;//商家案例
    public int IsAmigoed;//是否被加为好友 0否，1是
    public int AmigoAmt;//加人数
	public String getA1Name() {
		return A1Name;
	}
	public String getA2Name() {
		return A2Name;
	}
	public String getA3Name() {
		return A3Name;
	}
	public String getAddress() {
		return Address;
	}
	public String getAliasName() {
		return AliasName;
	}
	public int getFansAmt() {
		return FansAmt;
	}
	public String getFaxnb() {
		return Faxnb;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public int getIsCrossed() {
		return IsCrossed;
	}
	public String getNaturUrl() {
		return NaturUrl;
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
	public List<CaseInforPartModel> getCases() {
		return Cases;
	}
	public int getIsAmigoed() {
		return IsAmigoed;
	}
	public int getAmigoAmt() {
		return AmigoAmt;
	}
	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}
	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}
	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	public void setFansAmt(int fansAmt) {
		FansAmt = fansAmt;
	}
	public void setFaxnb(String faxnb) {
		Faxnb = faxnb;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}	
	public void setIsCrossed(int isCrossed) {
		IsCrossed = isCrossed;
	}
	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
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
	public void setCases(List<CaseInforPartModel> cases) {
		Cases = cases;
	}
	public void setIsAmigoed(int isAmigoed) {
		IsAmigoed = isAmigoed;
	}
	public void setAmigoAmt(int amigoAmt) {
		AmigoAmt = amigoAmt;
	}
	
}
