/*
 * Stores a title, a date string, a message-count string and two flags. All five are set at once by
 * the only constructor and can be changed afterwards through setters, and unlike the other beans
 * here it has no getKey.
 */
package com.renvovia.formmodel;

public class TestModel {

	public String title;
	/**
	 * The boolean getters are named isFinsh and isImage to match the fields, while the setters
	 * drop the "is" prefix.
	 */
	public boolean isFinsh;
	public String date;
	public boolean isImage;
	public String messageNum;
	
	
	public TestModel(String title, boolean isFinsh, String date,
			boolean isImage, String messageNum) {
		super();
		this.title = title;
		this.isFinsh = isFinsh;
		this.date = date;
		this.isImage = isImage;
		this.messageNum = messageNum;
	}
	public String getDate() {
		return date;
	}
	public String getMessageNum() {
		return messageNum;
	}
	public String getTitle() {
		return title;
	}
	public boolean isFinsh() {
		return isFinsh;
	}
	public boolean isImage() {
		return isImage;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setFinsh(boolean isFinsh) {
		this.isFinsh = isFinsh;
	}
	public void setImage(boolean isImage) {
		this.isImage = isImage;
	}
	public void setMessageNum(String messageNum) {
		this.messageNum = messageNum;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
