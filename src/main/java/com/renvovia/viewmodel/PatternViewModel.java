/*
 * Wraps a Patterns list of SettingPatternViewModel entries, each with an int PatternSN, a title
 * and two int type codes. Unlike its inner class, the outer class has no accessors, so the list is
 * reached only through the public field.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 格局列表
 */
public class PatternViewModel {
	
	public List<PatternViewModel.SettingPatternViewModel> Patterns; 

	public class SettingPatternViewModel{
		
		public int PatternSN;
		public String PatternTitle;
		public int LevelType;
		public int DateType;
		
		
		public int getDateType() {
			return DateType;
		}
		public int getLevelType() {
			return LevelType;
		}
		public int getPatternSN() {
			return PatternSN;
		}
		public String getPatternTitle() {
			return PatternTitle;
		}

		
		public void setDateType(int dateType) {
			DateType = dateType;
		}
		public void setLevelType(int levelType) {
			LevelType = levelType;
		}
		public void setPatternSN(int patternSN) {
			PatternSN = patternSN;
		}
		public void setPatternTitle(String patternTitle) {
			PatternTitle = patternTitle;
		}

	}




}
