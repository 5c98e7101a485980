package com.renvovia.viewmodel;

import java.util.List;

public class SettingNewestViewModel {//最新动态公告
	public String ImageUrl;//图片路径
	public String Note;//描述
	public List<SettingStepPartModel> Steps;//步骤节点列表
	public int TempletSN;//模板SN
	public String TempletTitle;//模板标题
	public List<SettingTimePartModel> Times;//时间节点列表
	
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getNote() {
		return Note;
	}
	public List<SettingStepPartModel> getSteps() {
		return Steps;
	}
	public int getTempletSN() {
		return TempletSN;
	}
	public String getTempletTitle() {
		return TempletTitle;
	}
	public List<SettingTimePartModel> getTimes() {
		return Times;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setSteps(List<SettingStepPartModel> steps) {
		Steps = steps;
	}
	public void setTempletSN(int templetSN) {
		TempletSN = templetSN;
	}
	public void setTempletTitle(String templetTitle) {
		TempletTitle = templetTitle;
	}
	public void setTimes(List<SettingTimePartModel> times) {
		Times = times;
	}

	public class SettingStepPartModel {//具体步骤节点
		public String Note;//动作说明（副标题）
		/**
		 * A String, so sorting with compareTo is lexical: "10" comes before "9"; if the values are
		 * digits, compare them as numbers.
		 */
		public String SortID;//排序号
		public int StepSN;//步骤SN
		public String StepTitle;//步骤主标题
		/**
		 * Matches a step to the SettingTimePartModel in Times with the same value; an unset int
		 * reads 0, which matches any time entry also left at 0.
		 */
		public int TimeSN;//时间节点SN
		public String getNote() {
			return Note;
		}
		public String getSortID() {
			return SortID;
		}
		public int getStepSN() {
			return StepSN;
		}
		public String getStepTitle() {
			return StepTitle;
		}
		public int getTimeSN() {
			return TimeSN;
		}
		public void setNote(String note) {
			Note = note;
		}
		public void setSortID(String sortID) {
			SortID = sortID;
		}
		public void setStepSN(int stepSN) {
			StepSN = stepSN;
		}
		public void setStepTitle(String stepTitle) {
			StepTitle = stepTitle;
		}
		public void setTimeSN(int timeSN) {
			TimeSN = timeSN;
		}
		
	}

	/**
	 * Inner class; created through an enclosing SettingNewestViewModel, as step entries are.
	 */
	public class SettingTimePartModel {//时间节点
		public int TimeSN;//时间节点SN
		public String TimeTitle;//时间节点标题
		public int getTimeSN() {
			return TimeSN;
		}
		public String getTimeTitle() {
			return TimeTitle;
		}
		public void setTimeSN(int timeSN) {
			TimeSN = timeSN;
		}
		public void setTimeTitle(String timeTitle) {
			TimeTitle = timeTitle;
		}

	}
}
