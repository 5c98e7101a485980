package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记图片详情
 */
public class PlotStepImageDetailViewModel {
	/**
	 * 图片信息列表
	 */
	public List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> Images;
	
	/**
	 * 获取图片信息列表
	 * @return 图片信息列表
	 */
	public List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> getImages() {
		// Returns the stored list itself, not a copy; null until setImages is called.
		return this.Images;
	}
	
	/**
	 * 设置图片信息列表
	 * @param value 图片信息列表
	 */
	public void setImages(List<PlotStepImageDetailViewModel.PlotImageDetailViewModel> value) {
		this.Images = value;
	}

    /**
     * 图片信息
     */
    public static class PlotImageDetailViewModel {
    	/**
    	 * 图片序列号
    	 */
        public String ImageSN;
        /**
         * 图片描述
         */
        public String Note;
        /**
         * 图片地址
         */
        public String ImageUrl;
        /**
         * 所属的图片详情模型
         */
        final PlotStepImageDetailViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public PlotImageDetailViewModel(PlotStepImageDetailViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取图片序列号
    	 * @return 图片序列号
    	 */
    	public String getImageSN() {
    		// ImageSN is a String and stays null until set.
    		return this.ImageSN;
    	}
	
    	/**
    	 * 设置图片序列号
    	 * @param value 图片序列号
    	 */
    	public void setImageSN(String value) {
    		this.ImageSN = value;
    	}
	
    	/**
    	 * 获取图片描述
    	 * @return 图片描述
    	 */
    	public String getNote() {
    		return this.Note;
    	}
	
    	/**
    	 * 设置图片描述
    	 * @param value 图片描述
    	 */
    	public void setNote(String value) {
    		this.Note = value;
    	}
	
    	/**
    	 * 获取图片地址
    	 * @return 图片地址
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置图片地址
    	 * @param value 图片地址
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
    }
}
