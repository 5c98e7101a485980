/*
 * Holds two Strings, ImageUrl and TestTitle, with plain getters and setters; it has no Token,
 * Stamp or getKey.
 */
package com.renvovia.formmodel;

public class UploadFormModel {
	
	public String ImageUrl;
	public String TestTitle;
	
	public UploadFormModel() {
		super();
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getTestTitle() {
		return TestTitle;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setTestTitle(String testTitle) {
		TestTitle = testTitle;
	}
	
	
	

}
