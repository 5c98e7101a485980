package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记编辑信息
 */
public class PlotStepCreateViewModel$PlotStepEditViewModel {
	/**
	 * 笔记基本信息
	 */
    public PlotStepCreateViewModel$PlotStepEditPartModel Step;
    /**
     * 标签列表
     */
    public List<PlotStepCreateViewModel$SettingIconicPartModel> Iconics;
    /**
     * 图片列表信息
     */
    public List<PlotStepCreateViewModel$PlotImageListPartModel> Images;
    /**
     * 投票信息
     */
    public PlotStepCreateViewModel$PlotVoteInforPartModel Vote;
    /**
     * 所属的节点模型
     */
    final PlotStepCreateViewModel owner;
	
	/**
	 * owner is final and set only here. Step, Iconics, Images and Vote all stay null until their
	 * setters run.
	 */
	public PlotStepCreateViewModel$PlotStepEditViewModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取笔记基本信息
	 * @return 笔记基本信息
	 */
	public final PlotStepCreateViewModel$PlotStepEditPartModel getStep() {
		// Step is a PlotStepEditPartModel, unlike the PlotStepCmnPartModel held by
		// PlotPushListViewModel.
		return this.Step;
	}
	
	/**
	 * 设置笔记基本信息
	 * @param value 笔记基本信息
	 */
	public final void setStep(PlotStepCreateViewModel$PlotStepEditPartModel value) {
		this.Step = value;
	}
	
	/**
	 * 获取标签列表
	 * @return 标签列表
	 */
	public final List<PlotStepCreateViewModel$SettingIconicPartModel> getIconics() {
		return this.Iconics;
	}
	
	/**
	 * 设置标签列表
	 * @param value 标签列表
	 */
	public final void setIconics(List<PlotStepCreateViewModel$SettingIconicPartModel> value) {
		this.Iconics = value;
	}
	
	/**
	 * 获取图片列表信息
	 * @return 图片列表信息
	 */
	public final List<PlotStepCreateViewModel$PlotImageListPartModel> getImages() {
		// Returns the live list, not a copy, so changes through it change this model.
		return this.Images;
	}
	
	/**
	 * 设置图片列表信息
	 * @param value 图片列表信息
	 */
	public final void setImages(List<PlotStepCreateViewModel$PlotImageListPartModel> value) {
		this.Images = value;
	}
	
	/**
	 * 获取投票信息
	 * @return 投票信息
	 */
	public final PlotStepCreateViewModel$PlotVoteInforPartModel getVote() {
		// Returns null when no vote has been set.
		return this.Vote;
	}
	
	/**
	 * 设置投票信息
	 * @param value 投票信息
	 */
	public final void setVote(PlotStepCreateViewModel$PlotVoteInforPartModel value) {
		this.Vote = value;
	}
}
