package com.renvovia.viewmodel;

/**
 * 笔记图片信息
 */
public class PlotStepCreateViewModel$PlotImageListPartModel {
	/**
	 * 图片序列号
	 */
	public String ImageSN;
	/**
	 * 图片地址
	 */
	public String ImageUrl;
	/**
	 * 所属的节点模型
	 */
	final PlotStepCreateViewModel owner;
	
	/**
	 * owner is final and set once here; a null owner is accepted. All accessors are final.
	 */
	public PlotStepCreateViewModel$PlotImageListPartModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取图片序列号
	 * @return 图片序列号
	 */
	public final String getImageSN() {
		return this.ImageSN;
	}
	
	/**
	 * 设置图片序列号
	 * @param value 图片序列号
	 */
	public final void setImageSN(String value) {
		this.ImageSN = value;
	}
	
	/**
	 * 获取图片地址
	 * @return 图片地址
	 */
	public final String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置图片地址
	 * @param value 图片地址
	 */
	public final void setImageUrl(String value) {
		this.ImageUrl = value;
	}
}
