package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记图片详情
 */
public class PlotStepImageDetailViewModel {
	/**
	 * 图片信息列表
	 */
	public List<PlotStepImageDetailViewModel$PlotImageDetailViewModel> Images;
	
	/**
	 * 获取图片信息列表
	 * @return 图片信息列表
	 */
	public List<PlotStepImageDetailViewModel$PlotImageDetailViewModel> getImages() {
		// Returns the stored list itself, not a copy; null until setImages is called.
		return this.Images;
	}
	
	/**
	 * 设置图片信息列表
	 * @param value 图片信息列表
	 */
	public void setImages(List<PlotStepImageDetailViewModel$PlotImageDetailViewModel> value) {
		this.Images = value;
	}
}
