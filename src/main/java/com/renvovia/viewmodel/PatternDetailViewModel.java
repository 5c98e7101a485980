/*
 * Describes one pattern by its title, a String PatternSN and two int type codes, plus a Steps list
 * of PatterStepPartModel entries. Each step holds a SortID, an int Status, a title and an image
 * URL. The class only stores what callers set: it neither sorts Steps by SortID nor checks any
 * code.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 格局详情模型
 */
public class PatternDetailViewModel {

	public String PatternTitle;
	/**
	 * A String here, while PatternViewModel.SettingPatternViewModel keeps PatternSN as an int, so
	 * moving a value between the two needs an explicit conversion.
	 */
	public String PatternSN;
	public int LevelType;
	public int DateType;
	public List<PatternDetailViewModel.PatterStepPartModel> Steps;
	
	public int getDateType() {
		return DateType;
	}
	public int getLevelType() {
		return LevelType;
	}
	public String getPatternSN() {
		return PatternSN;
	}
	public String getPatternTitle() {
		return PatternTitle;
	}
	public List<PatternDetailViewModel.PatterStepPartModel> getSteps() {
		return Steps;
	}
	public void setDateType(int dateType) {
		DateType = dateType;
	}
	public void setLevelType(int levelType) {
		LevelType = levelType;
	}
	public void setPatternSN(String patternSN) {
		PatternSN = patternSN;
	}
	public void setPatternTitle(String patternTitle) {
		PatternTitle = patternTitle;
	}
	public void setSteps(List<PatternDetailViewModel.PatterStepPartModel> steps) {
		Steps = steps;
	}
	
	
	/**
	 * Inner class, so steps are created through a PatternDetailViewModel instance.
	 */
	public class PatterStepPartModel{
		
		public String StepSN;
		public String StepTitle;
		public String ImageUrl;
		public int SortID;
		public int Status;
		
		public String getImageUrl() {
			return ImageUrl;
		}
		public int getSortID() {
			return SortID;
		}
		public int getStatus() {
			return Status;
		}
		public String getStepSN() {
			return StepSN;
		}
		public String getStepTitle() {
			return StepTitle;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setSortID(int sortID) {
			SortID = sortID;
		}
		public void setStatus(int status) {
			Status = status;
		}
		public void setStepSN(String stepSN) {
			StepSN = stepSN;
		}
		public void setStepTitle(String stepTitle) {
			StepTitle = stepTitle;
		}
		
		

	}
	}
