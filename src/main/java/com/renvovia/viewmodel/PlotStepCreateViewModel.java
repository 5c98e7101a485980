package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记中信息分类列表ViewModel
 */
public class PlotStepCreateViewModel {
	/**
	 * 配置设置的标签信息
	 */
	public List<PlotStepCreateViewModel$SettingIconicPartModel> Iconics;
	
	/**
	 * 获取配置设置的标签信息
	 * @return 配置设置的标签信息
	 */
	public List<PlotStepCreateViewModel$SettingIconicPartModel> getIconics() {
		// Returns the stored list itself, not a copy; null until setIconics is called.
		return this.Iconics;
	}
	
	/**
	 * 设置配置设置的标签信息
	 * @param value 配置设置的标签信息
	 */
	public void setIconics(List<PlotStepCreateViewModel$SettingIconicPartModel> value) {
		this.Iconics = value;
	}
}
