/*
 * Looks up one pattern by its int PatternSN, along with the token and stamp. getKey returns a path
 * under the plot section.
 */
package com.renvovia.formmodel;

public class PatternDetailFormModel {
	public int PatternSN;
	public String Token;
	public String Stamp;	
	
	public String getKey(){
		return "/api/plot/getpatterndetail";
	}

	public int getPatternSN() {
		return PatternSN;
	}

	public void setPatternSN(int patternSN) {
		PatternSN = patternSN;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getStamp() {
		return Stamp;
	}

	public void setStamp(String stamp) {
		Stamp = stamp;
	}
	
	
}
