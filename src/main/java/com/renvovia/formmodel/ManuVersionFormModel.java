/*
 * Pairs a platform type with a version string for a version request. Unlike the screen-size forms,
 * PlatType has no preset here and stays 0 until set.
 */
package com.renvovia.formmodel;

public class ManuVersionFormModel {
	public int PlatType;
	public String Version;

	public int getPlatType() {
		return PlatType;
	}

	public void setPlatType(int platType) {
		PlatType = platType;
	}

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getKey() {
		return "/api/manu/version/";
	}
}
