package com.renvovia.viewmodel;

import java.util.List;

/**
 * 搜索方案匹配信息
 */
public class PlotSearchViewModel {
	/**
	 * 方案获取匹配信息
	 */
	public List<PlotSearchViewModel$PlotSearchPartModel> Plots;
	
	/**
	 * 获取方案匹配信息
	 * @return 方案匹配信息
	 */
	public final List<PlotSearchViewModel$PlotSearchPartModel> getPlots() {
		// Returns the live list, null until set; the accessor is final and cannot be overridden.
		return this.Plots;
	}
	
	/**
	 * 设置方案匹配信息
	 * @param value 方案匹配信息
	 */
	public final void setPlots(List<PlotSearchViewModel$PlotSearchPartModel> value) {
		this.Plots = value;
	}
}
