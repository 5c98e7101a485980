package com.renvovia.viewmodel;

/**
 * 笔记相关的商家信息
 */
public class PlotPushListViewModel$PlotPushSellerPartModel {
	/**
	 * 笔记关联商家序列号
	 */
    public String PushSN;
    /**
     * 商家图片地址
     */
    public String ImageUrl;
    /**
     * 商家名称
     */
    public String SellerName;
    /**
     * 商家简介
     */
    public String Profile;
    /**
     * 商家所属分类序列号集合
     */
    public String CateXSNs;
    /**
     * 商家所属分类名称集合
     */
    public String CateXName;
    /**
     * 笔记关联商家的创建时间
     */
    public String CreateTime;
    /**
     * 商家所属账户序列号
     */
    public int AccountSN;
    /**
     * 所属的列表模型
     */
    final PlotPushListViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
	 * reads it back.
	 */
	public PlotPushListViewModel$PlotPushSellerPartModel(PlotPushListViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取笔记关联商家序列号
	 * @return 序列号
	 */
	public String getPushSN() {
		return this.PushSN;
	}
	
	/**
	 * 设置笔记关联商家序列号
	 * @param value 序列号
	 */
	public void setPushSN(String value) {
		this.PushSN = value;
	}
	
	/**
	 * 获取商家图片地址
	 * @return 图片地址
	 */
	public String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置商家图片地址
	 * @param value 图片地址
	 */
	public void setImageUrl(String value) {
		this.ImageUrl = value;
	}
	
	/**
	 * 获取商家名称
	 * @return 商家名称
	 */
	public String getSellerName() {
		return this.SellerName;
	}
	
	/**
	 * 设置商家名称
	 * @param value 商家名称
	 */
	public void setSellerName(String value) {
		this.SellerName = value;
	}
	
	/**
	 * 获取商家简介
	 * @return 商家简介
	 */
	public String getProfile() {
		return this.Profile;
	}
	
	/**
	 * 设置商家简介
	 * @param value 商家简介
	 */
	public void setProfile(String value) {
		this.Profile = value;
	}
	
	/**
	 * 获取商家所属分类序列号集合
	 * @return 分类序列号集合
	 */
	public String getCateXSNs() {
		// CateXSNs holds several category serials in one String; it is stored and returned
		// unsplit, with no separator applied here.
		return this.CateXSNs;
	}
	
	/**
	 * 设置商家所属分类序列号集合
	 * @param value 分类序列号集合
	 */
	public void setCateXSNs(String value) {
		this.CateXSNs = value;
	}
	
	/**
	 * 获取商家所属分类名称集合
	 * @return 分类名称集合
	 */
	public String getCateXName() {
		// CateXName is likewise a single String for several names, stored exactly as given.
		return this.CateXName;
	}
	
	/**
	 * 设置商家所属分类名称集合
	 * @param value 分类名称集合
	 */
	public void setCateXName(String value) {
		this.CateXName = value;
	}
	
	/**
	 * 获取笔记关联商家的创建时间
	 * @return 创建时间
	 */
	public String getCreateTime() {
		return this.CreateTime;
	}
	
	/**
	 * 设置笔记关联商家的创建时间
	 * @param value 创建时间
	 */
	public void setCreateTime(String value) {
		this.CreateTime = value;
	}
	
	/**
	 * 获取商家所属账户序列号
	 * @return 账户序列号
	 */
	public int getAccountSN() {
		// AccountSN is an int, so it reads as 0 until set rather than null.
		return this.AccountSN;
	}
	
	/**
	 * 设置商家所属账户序列号
	 * @param value 账户序列号
	 */
	public void setAccountSN(int value) {
		this.AccountSN = value;
	}
}
