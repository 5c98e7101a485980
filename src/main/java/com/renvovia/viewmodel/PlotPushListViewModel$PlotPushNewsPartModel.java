package com.renvovia.viewmodel;

/**
 * 笔记相关的问题信息
 */
public class PlotPushListViewModel$PlotPushNewsPartModel {
	/**
	 * 笔记关联问题序列号
	 */
    public String PushSN;
    /**
     * 问题序列号
     */
    public String NewsSN;
    /**
     * 问题关联的图片地址
     */
    public String ImageUrl;
    /**
     * 问题标题
     */
    public String NewsTitle;
    /**
     * 问题的简介
     */
    public String Summary;
    /**
     * 笔记关联问题的创建时间
     */
    public String CreateTime;
    /**
     * 问题的状态
     */
    public int NewsType;
    /**
     * 所属的列表模型
     */
    final PlotPushListViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
	 * reads it back.
	 */
	public PlotPushListViewModel$PlotPushNewsPartModel(PlotPushListViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取笔记关联问题序列号
	 * @return 序列号
	 */
	public String getPushSN() {
		// PushSN keys the note-to-question link, while NewsSN keys the question itself; the two
		// are separate values.
		return this.PushSN;
	}
	
	/**
	 * 设置笔记关联问题序列号
	 * @param value 序列号
	 */
	public void setPushSN(String value) {
		this.PushSN = value;
	}
	
	/**
	 * 获取问题序列号
	 * @return 问题序列号
	 */
	public String getNewsSN() {
		return this.NewsSN;
	}
	
	/**
	 * 设置问题序列号
	 * @param value 问题序列号
	 */
	public void setNewsSN(String value) {
		this.NewsSN = value;
	}
	
	/**
	 * 获取问题关联的图片地址
	 * @return 图片地址
	 */
	public String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置问题关联的图片地址
	 * @param value 图片地址
	 */
	public void setImageUrl(String value) {
		this.ImageUrl = value;
	}
	
	/**
	 * 获取问题标题
	 * @return 问题标题
	 */
	public String getNewsTitle() {
		return this.NewsTitle;
	}
	
	/**
	 * 设置问题标题
	 * @param value 问题标题
	 */
	public void setNewsTitle(String value) {
		this.NewsTitle = value;
	}
	
	/**
	 * 获取问题的简介
	 * @return 问题的简介
	 */
	public String getSummary() {
		return this.Summary;
	}
	
	/**
	 * 设置问题的简介
	 * @param value 问题的简介
	 */
	public void setSummary(String value) {
		this.Summary = value;
	}
	
	/**
	 * 获取笔记关联问题的创建时间
	 * @return 创建时间
	 */
	public String getCreateTime() {
		// CreateTime is kept as a plain String; nothing here parses or checks its format.
		return this.CreateTime;
	}
	
	/**
	 * 设置笔记关联问题的创建时间
	 * @param value 创建时间
	 */
	public void setCreateTime(String value) {
		this.CreateTime = value;
	}
	
	/**
	 * 获取问题的状态
	 * @return 问题的状态
	 */
	public int getNewsType() {
		// NewsType is a primitive int, so it reads as 0 until set and can never be null.
		return this.NewsType;
	}
	
	/**
	 * 设置问题的状态
	 * @param value 问题的状态
	 */
	public void setNewsType(int value) {
		this.NewsType = value;
	}
}
