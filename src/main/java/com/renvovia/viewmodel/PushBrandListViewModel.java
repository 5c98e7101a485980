package com.renvovia.viewmodel;

import java.util.List;

/**
 * 推送品牌列表信息
 */
public class PushBrandListViewModel {
	/**
	 * 品牌简介信息信息
	 */
    public List<PushBrandListViewModel$BrandInforPartModel> Brands;
	
	/**
	 * 获取品牌简介信息信息
	 * @return 品牌简介信息信息
	 */
	public List<PushBrandListViewModel$BrandInforPartModel> getBrands() {
		// Returns the stored list itself, not a copy; null until setBrands is called.
		return this.Brands;
	}
	
	/**
	 * 设置品牌简介信息信息
	 * @param value 品牌简介信息信息
	 */
	public void setBrands(List<PushBrandListViewModel$BrandInforPartModel> value) {
		this.Brands = value;
	}
}
