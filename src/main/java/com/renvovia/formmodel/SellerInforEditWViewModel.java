/*
 * Holds one image URL string, null until set, with a plain getter and setter.
 */
package com.renvovia.formmodel;

/**
 * 商家编辑保存基本信息
 * 
 */
public class SellerInforEditWViewModel {

	public String ImageUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

}
