package com.renvovia.viewmodel;

import java.util.List;

/**
 * 推送品牌列表信息
 */
public class PushBrandListViewModel {
	/**
	 * 品牌简介信息信息
	 */
    public List<PushBrandListViewModel.BrandInforPartModel> Brands;
	
	/**
	 * 获取品牌简介信息信息
	 * @return 品牌简介信息信息
	 */
	public List<PushBrandListViewModel.BrandInforPartModel> getBrands() {
		// Returns the stored list itself, not a copy; null until setBrands is called.
		return this.Brands;
	}
	
	/**
	 * 设置品牌简介信息信息
	 * @param value 品牌简介信息信息
	 */
	public void setBrands(List<PushBrandListViewModel.BrandInforPartModel> value) {
		this.Brands = value;
	}

    /**
     * 品牌简介信息信息
     */
    public static class BrandInforPartModel {
    	/**
    	 * 品牌序列号
    	 */
        public String BrandSN;
        /**
         * 品牌标题
         */
        public String BrandTitle;
        /**
         * 品牌封面
         */
        public String ImageUrl;
        /**
         * 品牌描述信息
         */
        public String Note;
        /**
         * 跳转地址
         */
        public String LinkUrl;
        /**
         * 所属的品牌列表模型
         */
        final PushBrandListViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public BrandInforPartModel(PushBrandListViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取品牌序列号
    	 * @return 品牌序列号
    	 */
    	public String getBrandSN() {
    		return this.BrandSN;
    	}
	
    	/**
    	 * 设置品牌序列号
    	 * @param value 品牌序列号
    	 */
    	public void setBrandSN(String value) {
    		this.BrandSN = value;
    	}
	
    	/**
    	 * 获取品牌标题
    	 * @return 品牌标题
    	 */
    	public String getBrandTitle() {
    		return this.BrandTitle;
    	}
	
    	/**
    	 * 设置品牌标题
    	 * @param value 品牌标题
    	 */
    	public void setBrandTitle(String value) {
    		this.BrandTitle = value;
    	}
	
    	/**
    	 * 获取品牌封面
    	 * @return 品牌封面
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置品牌封面
    	 * @param value 品牌封面
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取品牌描述信息
    	 * @return 品牌描述信息
    	 */
    	public String getNote() {
    		return this.Note;
    	}
	
    	/**
    	 * 设置品牌描述信息
    	 * @param value 品牌描述信息
    	 */
    	public void setNote(String value) {
    		this.Note = value;
    	}
	
    	/**
    	 * 获取跳转地址
    	 * @return 跳转地址
    	 */
    	public String getLinkUrl() {
    		// LinkUrl is stored and returned exactly as given; nothing here checks its format.
    		return this.LinkUrl;
    	}
	
    	/**
    	 * 设置跳转地址
    	 * @param value 跳转地址
    	 */
    	public void setLinkUrl(String value) {
    		this.LinkUrl = value;
    	}
    }
}
