package com.renvovia.viewmodel;

/**
 * Holds a single image path, which is null until setImageUrl is called or the field is assigned.
 */
public class SellerSkinEditWViewModel {//商家端皮肤编辑卷轴
	public String ImageUrl;//图片路径

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

}
