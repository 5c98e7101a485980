package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记中关联信息列表ViewModel
 */
public class PlotPushListViewModel {
	/**
	 * 节点基本信息
	 */
	public PlotStepCreateViewModel$PlotStepCmnPartModel Step;
	/**
	 * 广告列表信息
	 */
	public List<PlotPushListViewModel$PlotPushSolorPartModel> Solors;
	/**
	 * 问题列表信息
	 */
	public List<PlotPushListViewModel$PlotPushNewsPartModel> Newses;
	/**
	 * 商家列表信息
	 */
	public List<PlotPushListViewModel$PlotPushSellerPartModel> Sellers;
	/**
	 * 小应用列表信息
	 */
	public List<PlotPushListViewModel$PlotPushPluginPartModel> Plugins;
	
	/**
	 * 获取节点基本信息
	 * @return 节点基本信息
	 */
	public PlotStepCreateViewModel$PlotStepCmnPartModel getStep() {
		// Returns the stored reference, not a copy, and null until setStep is called. The step's
		// owner is a PlotStepCreateViewModel, not this list model.
		return this.Step;
	}
 
	/**
	 * 设置节点基本信息
	 * @param value 节点基本信息
	 */
	public void setStep(PlotStepCreateViewModel$PlotStepCmnPartModel value) {
		// Stores the reference as given without copying; null is accepted.
		this.Step = value;
	}
	
	/**
	 * 获取广告列表信息
	 * @return 广告列表信息
	 */
	public List<PlotPushListViewModel$PlotPushSolorPartModel> getSolors() {
		// Hands out the list itself, so adding or removing items through it changes this model;
		// null until set.
		return this.Solors;
	}
	
	/**
	 * 设置广告列表信息
	 * @param value 广告列表信息
	 */
	public void setSolors(List<PlotPushListViewModel$PlotPushSolorPartModel> value) {
		this.Solors = value;
	}
	
	/**
	 * 获取问题列表信息
	 * @return 问题列表信息
	 */
	public List<PlotPushListViewModel$PlotPushNewsPartModel> getNewses() {
		return this.Newses;
	}
	
	/**
	 * 设置问题列表信息
	 * @param value 问题列表信息
	 */
	public void setNewses(List<PlotPushListViewModel$PlotPushNewsPartModel> value) {
		this.Newses = value;
	}
	
	/**
	 * 获取商家列表信息
	 * @return 商家列表信息
	 */
	public List<PlotPushListViewModel$PlotPushSellerPartModel> getSellers() {
		return this.Sellers;
	}
	
	/**
	 * 设置商家列表信息
	 * @param value 商家列表信息
	 */
	public void setSellers(List<PlotPushListViewModel$PlotPushSellerPartModel> value) {
		this.Sellers = value;
	}
	
	/**
	 * 获取小应用列表信息
	 * @return 小应用列表信息
	 */
	public List<PlotPushListViewModel$PlotPushPluginPartModel> getPlugins() {
		return this.Plugins;
	}
	
	/**
	 * 设置小应用列表信息
	 * @param value 小应用列表信息
	 */
	public void setPlugins(List<PlotPushListViewModel$PlotPushPluginPartModel> value) {
		this.Plugins = value;
	}
}
