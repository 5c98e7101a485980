/*
 * Bundles a profile update for the editw path from getKey: token and stamp, upload keys, sex type,
 * sign note, alias name, three numbered SN values and two URLs. Every field is public and starts
 * as null or 0.
 */
package com.renvovia.formmodel;

public class PersonEditWFormModel {
	public String Token;
	public String Stamp;
	/**
	 * UploadKeys is held as one String, and the code does not split or check it.
	 */
	public String UploadKeys;
	public int SexyType;
	public String SignNote;
	public String AliasName;
	/**
	 * A1SN, A2SN and A3SN are plain ints that default to 0 when left unset.
	 */
	public int A1SN;
	public int A2SN;
	public int A3SN;
	/**
	 * ImageUrl and NaturUrl are stored as given, with no URL checks.
	 */
	public String ImageUrl;
	public String NaturUrl;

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

	public String getUploadKeys() {
		return UploadKeys;
	}

	public void setUploadKeys(String uploadKeys) {
		UploadKeys = uploadKeys;
	}

	public int getSexyType() {
		return SexyType;
	}

	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}

	public String getSignNote() {
		return SignNote;
	}

	public void setSignNote(String signNote) {
		SignNote = signNote;
	}

	public String getAliasName() {
		return AliasName;
	}

	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}

	public int getA1SN() {
		return A1SN;
	}

	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}

	public int getA2SN() {
		return A2SN;
	}

	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}

	public int getA3SN() {
		return A3SN;
	}

	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public String getNaturUrl() {
		return NaturUrl;
	}

	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}

	public String getKey(){
		return "/api/person/editw/";
	}
	
}
