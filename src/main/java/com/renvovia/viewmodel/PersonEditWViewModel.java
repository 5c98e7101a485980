/*
 * Carries only an ImageUrl string, readable through the field or its accessor pair.
 */
package com.renvovia.viewmodel;

/**
 * 个人编辑
 */
public class PersonEditWViewModel {


	public String ImageUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
	

	
	

}
