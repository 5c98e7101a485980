package com.renvovia.viewmodel;

import java.util.List;

/**
 * Carries only the selectable categories. CateXs is null until setCateXs is called.
 */
public class SellerInforCreateViewModel {//商家创建视图
	public List<DictCateXViewModel> CateXs;//可选品类

	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}

	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	
}
