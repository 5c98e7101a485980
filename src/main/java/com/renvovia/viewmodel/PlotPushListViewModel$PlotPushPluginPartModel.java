package com.renvovia.viewmodel;

/**
 * 笔记关联的小应用信息
 */
public class PlotPushListViewModel$PlotPushPluginPartModel {
	/**
	 * 笔记关联小应用序列号
	 */
    public String PushSN;
    /**
     * 小应用序列号
     */
    public int PluginSN;
    /**
     * 小应用关联的图片地址
     */
    public String ImageUrl;
    /**
     * 小应用标题
     */
    public String PluginTitle;
    /**
     * 小应用类型
     */
    public int PluginType;
    /**
     * 笔记关联小应用的创建时间
     */
    public String CreateTime;
    /**
     * 所属的列表模型
     */
    final PlotPushListViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
	 * reads it back.
	 */
	public PlotPushListViewModel$PlotPushPluginPartModel(PlotPushListViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取笔记关联小应用序列号
	 * @return 序列号
	 */
	public String getPushSN() {
		return this.PushSN;
	}
	
	/**
	 * 设置笔记关联小应用序列号
	 * @param value 序列号
	 */
	public void setPushSN(String value) {
		this.PushSN = value;
	}
	
	/**
	 * 获取小应用序列号
	 * @return 小应用序列号
	 */
	public int getPluginSN() {
		// PluginSN is an int while PushSN is a String, so the two keys cannot be swapped; it reads
		// as 0 until set.
		return this.PluginSN;
	}
	
	/**
	 * 设置小应用序列号
	 * @param value 小应用序列号
	 */
	public void setPluginSN(int value) {
		this.PluginSN = value;
	}
	
	/**
	 * 获取小应用关联的图片地址
	 * @return 图片地址
	 */
	public String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置小应用关联的图片地址
	 * @param value 图片地址
	 */
	public void setImageUrl(String value) {
		this.ImageUrl = value;
	}
	
	/**
	 * 获取小应用标题
	 * @return 小应用标题
	 */
	public String getPluginTitle() {
		return this.PluginTitle;
	}
	
	/**
	 * 设置小应用标题
	 * @param value 小应用标题
	 */
	public void setPluginTitle(String value) {
		this.PluginTitle = value;
	}
	
	/**
	 * 获取小应用类型
	 * @return 小应用类型
	 */
	public int getPluginType() {
		// PluginType reads as 0 until set; any int is stored without a check.
		return this.PluginType;
	}
	
	/**
	 * 设置小应用类型
	 * @param value 小应用类型
	 */
	public void setPluginType(int value) {
		this.PluginType = value;
	}
	
	/**
	 * 获取笔记关联小应用的创建时间
	 * @return 创建时间
	 */
	public String getCreateTime() {
		return this.CreateTime;
	}
	
	/**
	 * 设置笔记关联小应用的创建时间
	 * @param value 创建时间
	 */
	public void setCreateTime(String value) {
		this.CreateTime = value;
	}
}
