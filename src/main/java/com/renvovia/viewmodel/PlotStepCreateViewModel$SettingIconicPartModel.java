package com.renvovia.viewmodel;

/**
 * 标签设置信息
 */
public class PlotStepCreateViewModel$SettingIconicPartModel {
	/**
	 * 标签序列号
	 */
    public int IconicSN;
    /**
     * 标签标题
     */
    public String IconicTitle;
    /**
     * 标签图片地址
     */
    public String ImageUrl;
    /**
     * 所属的节点模型
     */
    final PlotStepCreateViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
	 * back.
	 */
	public PlotStepCreateViewModel$SettingIconicPartModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取标签序列号
	 * @return 标签序列号
	 */
	public final int getIconicSN() {
		// IconicSN is an int, while most serial fields in these models are Strings; it reads as 0
		// until set.
		return this.IconicSN;
	}
	
	/**
	 * 设置标签序列号
	 * @param value 标签序列号
	 */
	public final void setIconicSN(int value) {
		this.IconicSN = value;
	}
	
	/**
	 * 获取标签标题
	 * @return 标签标题
	 */
	public final String getIconicTitle() {
		return this.IconicTitle;
	}
	
	/**
	 * 设置标签标题
	 * @param value 标签标题
	 */
	public final void setIconicTitle(String value) {
		this.IconicTitle = value;
	}
	
	/**
	 * 获取标签图片地址
	 * @return 标签图片地址
	 */
	public final String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置标签图片地址
	 * @param value 标签图片地址
	 */
	public final void setImageUrl(String value) {
		this.ImageUrl = value;
	}
}
