package com.renvovia.viewmodel;

/**
 * 笔记关联广告信息
 */
public class PlotPushListViewModel$PlotPushSolorPartModel {
	/**
	 * 笔记关联广告序列号
	 */
    public String PushSN;
    /**
     * 广告关联的品牌LOGO图片地址
     */
    public String ImageUrl;
    /**
     * 广告关联的品牌名称
     */
    public String A2Name;
    /**
     * 广告的别名
     */
    public String AliasName;
    /**
     * 广告的签名
     */
    public String SignNote;
    /**
     * 广告所属品类名称
     */
    public String CateXName;
    /**
     * 关联广告的创建时间
     */
    public String CreateTime;
    /**
     * 广告关联的账号序列号
     */
    public int AccountSN;
    /**
     * 广告关联的粉丝数量
     */
    public int FansAmt;
    /**
     * 所属的列表模型
     */
    final PlotPushListViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
	 * reads it back.
	 */
	public PlotPushListViewModel$PlotPushSolorPartModel(PlotPushListViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取笔记关联广告序列号
	 * @return 序列号
	 */
	public String getPushSN() {
		return this.PushSN;
	}
	
	/**
	 * 设置笔记关联广告序列号
	 * @param value 序列号
	 */
	public void setPushSN(String value) {
		this.PushSN = value;
	}
	
	/**
	 * 获取广告关联的品牌LOGO图片地址
	 * @return LOGO图片地址
	 */
	public String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置广告关联的品牌LOGO图片地址
	 * @param value LOGO图片地址
	 */
	public void setImageUrl(String value) {
		this.ImageUrl = value;
	}
	
	/**
	 * 获取广告关联的品牌名称
	 * @return 品牌名称
	 */
	public String getA2Name() {
		return this.A2Name;
	}
	
	/**
	 * 设置广告关联的品牌名称
	 * @param value 品牌名称
	 */
	public void setA2Name(String value) {
		this.A2Name = value;
	}
	
	/**
	 * 获取广告的别名
	 * @return 别名
	 */
	public String getAliasName() {
		return this.AliasName;
	}
	
	/**
	 * 设置广告的别名
	 * @param value 别名
	 */
	public void setAliasName(String value) {
		this.AliasName = value;
	}
	
	/**
	 * 获取广告的签名
	 * @return 签名
	 */
	public String getSignNote() {
		return this.SignNote;
	}
	
	/**
	 * 设置广告的签名
	 * @param value 签名
	 */
	public void setSignNote(String value) {
		this.SignNote = value;
	}
	
	/**
	 * 获取广告所属品类名称
	 * @return 品类名称
	 */
	public String getCateXName() {
		// CateXName is one String, stored and returned as given.
		return this.CateXName;
	}
	
	/**
	 * 设置广告所属品类名称
	 * @param value 品类名称
	 */
	public void setCateXName(String value) {
		this.CateXName = value;
	}
	
	/**
	 * 获取关联广告的创建时间
	 * @return 创建时间
	 */
	public String getCreateTime() {
		return this.CreateTime;
	}
	
	/**
	 * 设置关联广告的创建时间
	 * @param value 创建时间
	 */
	public void setCreateTime(String value) {
		this.CreateTime = value;
	}
	
	/**
	 * 获取广告关联的账号序列号
	 * @return 账号序列号
	 */
	public int getAccountSN() {
		// AccountSN is an int and reads as 0 until set.
		return this.AccountSN;
	}
	
	/**
	 * 设置广告关联的账号序列号
	 * @param value 账号序列号
	 */
	public void setAccountSN(int value) {
		this.AccountSN = value;
	}
	
	/**
	 * 获取广告关联的粉丝数量
	 * @return 粉丝数量
	 */
	public int getFansAmt() {
		// FansAmt is an int, so counts above 2,147,483,647 cannot be held; it reads as 0 until
		// set.
		return this.FansAmt;
	}
	
	/**
	 * 设置广告关联的粉丝数量
	 * @param value 粉丝数量
	 */
	public void setFansAmt(int value) {
		this.FansAmt = value;
	}
}
