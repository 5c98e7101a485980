/*
 * Flat holder of the values a person edit works with. It has the same strings as
 * PersonDetailViewModel.PersonDetailPartModel, plus the ints A1SN, A2SN and A3SN beside A1Name,
 * A2Name and A3Name. It lacks the fan, amigo and flag values. There is no inner class and no
 * logic, so each getter returns exactly what its setter or direct field access last stored.
 */
package com.renvovia.viewmodel;

/**
 * 个人编辑
 */
public class PersonEditViewModel {
	
	public String NaturUrl;
	public String ImageUrl;
	public String SignNote;
	public String A1Name;
	public String A2Name;
	public String A3Name;
	public String AliasName;
	/**
	 * Each SN stays 0 until set, and nothing ties it to its matching name field.
	 */
	public int A1SN;
	public int A2SN;
	public int A3SN;
	public int SexyType;
	
	public String getA1Name() {
		return A1Name;
	}
	public int getA1SN() {
		return A1SN;
	}
	public String getA2Name() {
		return A2Name;
	}
	public int getA2SN() {
		return A2SN;
	}
	public String getA3Name() {
		return A3Name;
	}
	public int getA3SN() {
		return A3SN;
	}
	public String getAliasName() {
		return AliasName;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getNaturUrl() {
		return NaturUrl;
	}
	public int getSexyType() {
		return SexyType;
	}
	public String getSignNote() {
		return SignNote;
	}
	public void setA1Name(String a1Name) {
		A1Name = a1Name;
	}
	public void setA1SN(int a1sn) {
		A1SN = a1sn;
	}
	public void setA2Name(String a2Name) {
		A2Name = a2Name;
	}
	public void setA2SN(int a2sn) {
		A2SN = a2sn;
	}
	public void setA3Name(String a3Name) {
		A3Name = a3Name;
	}
	public void setA3SN(int a3sn) {
		A3SN = a3sn;
	}
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setNaturUrl(String naturUrl) {
		NaturUrl = naturUrl;
	}
	public void setSexyType(int sexyType) {
		SexyType = sexyType;
	}
	public void setSignNote(String signNote) {
		SignNote = signNote;
	}
	
	

	
	
	

}
