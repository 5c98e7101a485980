package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记详情投票信息
 */
public class PlotStepCreateViewModel$PlotVoteInforPartModel {
	/**
	 * 节点投票序列号
	 */
	public String VoteSN;
	/**
	 * 投票标题
	 */
	public String VoteTitle;
	/**
	 * 投票创建时间
	 */
	public String CreateTime;
	/**
	 * 投票类型(0:采访；1:设计；2：选举)
	 */
	public int VoteType;
	/**
	 * 投票数量
	 */
	public int VoteAmt;
	/**
	 * 投票参与标签
	 */
	public String Image1;
	/**
	 * 投票参与标签
	 */
	public String Image2;
	/**
	 * 投票参与标签
	 */
	public String Image3;
	/**
	 * 更多标签
	 */
	public String Image4;
	/**
	 * 投票项目集合
	 */
	public List<PlotStepCreateViewModel$PlotVoteItemListPartModel> Items;
	/**
	 * 所属的节点模型
	 */
	final PlotStepCreateViewModel owner;
	
	/**
	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
	 * back.
	 */
	public PlotStepCreateViewModel$PlotVoteInforPartModel(PlotStepCreateViewModel owner) {
		this.owner = owner;
	}
	
	/**
	 * 获取节点投票序列号
	 * @return 节点投票序列号
	 */
	public final String getVoteSN() {
		return this.VoteSN;
	}
	
	/**
	 * 设置节点投票序列号
	 * @param value 节点投票序列号
	 */
	public final void setVoteSN(String value) {
		this.VoteSN = value;
	}
	
	/**
	 * 获取投票标题
	 * @return 投票标题
	 */
	public final String getVoteTitle() {
		return this.VoteTitle;
	}
	
	/**
	 * 设置投票标题
	 * @param value 投票标题
	 */
	public final void setVoteTitle(String value) {
		this.VoteTitle = value;
	}
	
	/**
	 * 获取投票创建时间
	 * @return 投票创建时间
	 */
	public final String getCreateTime() {
		return this.CreateTime;
	}
	
	/**
	 * 设置投票创建时间
	 * @param value 投票创建时间
	 */
	public final void setCreateTime(String value) {
		this.CreateTime = value;
	}
	
	/**
	 * 获取投票类型(0:采访；1:设计；2：选举)
	 * @return 投票类型
	 */
	public final int getVoteType() {
		// An unset VoteType reads as 0, which the table maps to 采访; values outside 0 to 2 are
		// stored unchecked.
		return this.VoteType;
	}
	
	/**
	 * 设置投票类型(0:采访；1:设计；2：选举)
	 * @param value 投票类型
	 */
	public final void setVoteType(int value) {
		this.VoteType = value;
	}
	
	/**
	 * 获取投票数量
	 * @return 投票数量
	 */
	public final int getVoteAmt() {
		// VoteAmt is stored apart from Items; nothing here keeps it equal to their sum, so items
		// with 3 and 4 votes leave it unchanged rather than 7.
		return this.VoteAmt;
	}
	
	/**
	 * 设置投票数量
	 * @param value 投票数量
	 */
	public final void setVoteAmt(int value) {
		this.VoteAmt = value;
	}
	
	/**
	 * 获取投票参与标签
	 * @return 投票参与标签
	 */
	public final String getImage1() {
		// Image1, Image2 and Image3 share one description and Image4 is a separate slot; each is
		// an independent String, null until set.
		return this.Image1;
	}
	
	/**
	 * 设置投票参与标签
	 * @param value 投票参与标签
	 */
	public final void setImage1(String value) {
		this.Image1 = value;
	}
	
	/**
	 * 获取投票参与标签
	 * @return 投票参与标签
	 */
	public final String getImage2() {
		return this.Image2;
	}
	
	/**
	 * 设置投票参与标签
	 * @param value 投票参与标签
	 */
	public final void setImage2(String value) {
		this.Image2 = value;
	}
	
	/**
	 * 获取投票参与标签
	 * @return 投票参与标签
	 */
	public final String getImage3() {
		return this.Image3;
	}
	
	/**
	 * 设置投票参与标签
	 * @param value 投票参与标签
	 */
	public final void setImage3(String value) {
		this.Image3 = value;
	}
	
	/**
	 * 获取更多标签
	 * @return 更多标签
	 */
	public final String getImage4() {
		return this.Image4;
	}
	
	/**
	 * 设置更多标签
	 * @param value 更多标签
	 */
	public final void setImage4(String value) {
		this.Image4 = value;
	}
	
	/**
	 * 获取投票项目集合
	 * @return 投票项目集合
	 */
	public final List<PlotStepCreateViewModel$PlotVoteItemListPartModel> getItems() {
		// Returns the live list, null until set; changes through it change this model.
		return this.Items;
	}
	
	/**
	 * 设置投票项目集合
	 * @param value 投票项目集合
	 */
	public final void setItems(List<PlotStepCreateViewModel$PlotVoteItemListPartModel> value) {
		this.Items = value;
	}
}
