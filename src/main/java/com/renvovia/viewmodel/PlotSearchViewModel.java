package com.renvovia.viewmodel;

import java.util.List;

/**
 * 搜索方案匹配信息
 */
public class PlotSearchViewModel {
	/**
	 * 方案获取匹配信息
	 */
	public List<PlotSearchViewModel.PlotSearchPartModel> Plots;
	
	/**
	 * 获取方案匹配信息
	 * @return 方案匹配信息
	 */
	public final List<PlotSearchViewModel.PlotSearchPartModel> getPlots() {
		// Returns the live list, null until set; the accessor is final and cannot be overridden.
		return this.Plots;
	}
	
	/**
	 * 设置方案匹配信息
	 * @param value 方案匹配信息
	 */
	public final void setPlots(List<PlotSearchViewModel.PlotSearchPartModel> value) {
		this.Plots = value;
	}

    /**
     * 方案匹配信息
     */
    public static class PlotSearchPartModel {
    	/**
    	 * 方案序列号
    	 */
        public String PlotSN;
        /**
         * 方案标题
         */
        public String PlotTitle;
        /**
         * 方案封面图片地址
         */
        public String ImageUrl;
        /**
         * 方案状态(0：入驻中；1:筹备中；2：预售中；3：已售罄；4已撤销)
         */
        public int Status;
        /**
         * 当前用户是否加入方案
         */
        public int IsJoined;
        /**
         * 所属的搜索模型
         */
        final PlotSearchViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public PlotSearchPartModel(PlotSearchViewModel owner) {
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
    	 * 获取方案标题
    	 * @return 方案标题
    	 */
    	public final String getPlotTitle() {
    		return this.PlotTitle;
    	}
	
    	/**
    	 * 设置方案标题
    	 * @param value 方案标题
    	 */
    	public final void setPlotTitle(String value) {
    		this.PlotTitle = value;
    	}
	
    	/**
    	 * 获取方案封面图片地址
    	 * @return 封面图片地址
    	 */
    	public final String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置方案封面图片地址
    	 * @param value 封面图片地址
    	 */
    	public final void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取方案状态(0：入驻中；1:筹备中；2：预售中；3：已售罄；4已撤销)
    	 * @return 方案状态
    	 */
    	public final int getStatus() {
    		// An unset Status reads as 0, which the table maps to 入驻中; values outside 0 to 4 are
    		// stored unchecked.
    		return this.Status;
    	}
	
    	/**
    	 * 设置方案状态(0：入驻中；1:筹备中；2：预售中；3：已售罄；4已撤销)
    	 * @param value 方案状态
    	 */
    	public final void setStatus(int value) {
    		this.Status = value;
    	}
	
    	/**
    	 * 获取当前用户是否加入方案
    	 * @return 当前用户是否加入方案
    	 */
    	public final int getIsJoined() {
    		// IsJoined is an int, not a boolean; it reads as 0 until set, and any value is accepted.
    		return this.IsJoined;
    	}
	
    	/**
    	 * 设置当前用户是否加入方案
    	 * @param value 当前用户是否加入方案
    	 */
    	public final void setIsJoined(int value) {
    		this.IsJoined = value;
    	}
    }
}
