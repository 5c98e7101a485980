package com.renvovia.viewmodel;

/**
 * 笔记详情投票项目信息
 */
public class PlotStepCreateViewModel$PlotVoteItemListPartModel {
	/**
	 * 投票项目序列号
	 */
	public String ItemSN;
	/**
	 * 投票项目标题
	 */
	public String ItemTitle;
	/**
	 * 投票数量
	 */
	public int VoteAmt;
	/**
	 * 所属的节点模型
	 */
	final PlotStepCreateViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
	 * back.
	 */
	public PlotStepCreateViewModel$PlotVoteItemListPartModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取投票项目序列号
	 * @return 投票项目序列号
	 */
	public final String getItemSN() {
		return this.ItemSN;
	}
	
	/**
	 * 设置投票项目序列号
	 * @param value 投票项目序列号
	 */
	public final void setItemSN(String value) {
		this.ItemSN = value;
	}
	
	/**
	 * 获取投票项目标题
	 * @return 投票项目标题
	 */
	public final String getItemTitle() {
		return this.ItemTitle;
	}
	
	/**
	 * 设置投票项目标题
	 * @param value 投票项目标题
	 */
	public final void setItemTitle(String value) {
		this.ItemTitle = value;
	}
	
	/**
	 * 获取投票数量
	 * @return 投票数量
	 */
	public final int getVoteAmt() {
		// VoteAmt reads as 0 until set and is not tied to the parent's total.
		return this.VoteAmt;
	}
	
	/**
	 * 设置投票数量
	 * @param value 投票数量
	 */
	public final void setVoteAmt(int value) {
		this.VoteAmt = value;
	}
}
