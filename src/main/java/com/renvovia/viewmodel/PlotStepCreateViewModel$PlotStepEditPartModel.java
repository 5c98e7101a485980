package com.renvovia.viewmodel;

/**
 * 笔记节点基础信息
 */
public class PlotStepCreateViewModel$PlotStepEditPartModel {
	/**
	 * 方案序列号
	 */
	public String PlotSN;
	/**
	 * 节点序列号
	 */
	public String StepSN;
	/**
	 * 节点标题
	 */
	public String StepTitle;
	/**
	 * 节点封面
	 */
	public String ImageUrl;
	/**
	 * 节点描述信息
	 */
	public String Note;
	/**
	 * 节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
	 */
	public int StepStatus;
	/**
	 * 能否编辑
	 */
	public int CanEdit;
	/**
	 * 截止日期
	 */
	public String EndTime;
	/**
	 * 节点提示信息
	 */
	public int TipsType;
	/**
	 * 所属的节点模型
	 */
	final PlotStepCreateViewModel owner;
	
	/**
	 * Repeats the fields of PlotStepCmnPartModel and adds Note, EndTime and TipsType, but does not
	 * extend it, so a change to one class is not seen by the other. owner is final and set only
	 * here.
	 */
	public PlotStepCreateViewModel$PlotStepEditPartModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取方案序列号
	 * @return 方案序列号
	 */
	public final String getPlotSN() {
		return this.PlotSN;
	}
	
	/**
	 * 设置方案序列号
	 * @param value 方案序列号
	 */
	public final void setPlotSN(String value) {
		this.PlotSN = value;
	}
	
	/**
	 * 获取节点序列号
	 * @return 节点序列号
	 */
	public final String getStepSN() {
		return this.StepSN;
	}
	
	/**
	 * 设置节点序列号
	 * @param value 节点序列号
	 */
	public final void setStepSN(String value) {
		this.StepSN = value;
	}
	
	/**
	 * 获取节点标题
	 * @return 节点标题
	 */
	public final String getStepTitle() {
		return this.StepTitle;
	}
	
	/**
	 * 设置节点标题
	 * @param value 节点标题
	 */
	public final void setStepTitle(String value) {
		this.StepTitle = value;
	}
	
	/**
	 * 获取节点封面
	 * @return 节点封面
	 */
	public final String getImageUrl() {
		return this.ImageUrl;
	}
	
	/**
	 * 设置节点封面
	 * @param value 节点封面
	 */
	public final void setImageUrl(String value) {
		this.ImageUrl = value;
	}
	
	/**
	 * 获取节点描述信息
	 * @return 节点描述信息
	 */
	public final String getNote() {
		return this.Note;
	}
	
	/**
	 * 设置节点描述信息
	 * @param value 节点描述信息
	 */
	public final void setNote(String value) {
		this.Note = value;
	}
	
	/**
	 * 获取节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
	 * @return 节点状态
	 */
	public final int getStepStatus() {
		// An unset StepStatus reads as 0, which the table maps to 采访中; values outside 0 to 6 are
		// stored unchecked.
		return this.StepStatus;
	}
	
	/**
	 * 设置节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
	 * @param value 节点状态
	 */
	public final void setStepStatus(int value) {
		this.StepStatus = value;
	}
	
	/**
	 * 获取能否编辑 0：不能，1：能
	 * @return 0：不能，1：能
	 */
	public final int getCanEdit() {
		// An unset CanEdit reads as 0, meaning cannot edit; other values are stored as given.
		return this.CanEdit;
	}
	
	/**
	 * 设置能否编辑 0：不能，1：能
	 * @param value 0：不能，1：能
	 */
	public final void setCanEdit(int value) {
		this.CanEdit = value;
	}
	
	/**
	 * 获取截止日期
	 * @return 截止日期
	 */
	public final String getEndTime() {
		// EndTime is a plain String; nothing here parses it or checks it against CreateTime or any
		// range.
		return this.EndTime;
	}
	
	/**
	 * 设置截止日期
	 * @param value 截止日期
	 */
	public final void setEndTime(String value) {
		this.EndTime = value;
	}
	
	/**
	 * 获取节点提示信息
	 * @return 节点提示信息
	 */
	public final int getTipsType() {
		// TipsType reads as 0 until set.
		return this.TipsType;
	}
	
	/**
	 * 设置节点提示信息
	 * @param value 节点提示信息
	 */
	public final void setTipsType(int value) {
		this.TipsType = value;
	}
}
