/*
 * Wraps a single PersonDetailPartModel in the Person field. That object holds one person's image
 * and URL strings, SignNote, the names A1Name to A3Name, AliasName and several int values. The
 * outer getter and setter pass the same object reference through, so edits made after getPerson
 * are seen by every holder of this model. Nothing is computed or checked, and Person stays null
 * until set.
 */
package com.renvovia.viewmodel;

/**
 * 个人图文信息
 */
public class PersonDetailViewModel {

	public PersonDetailViewModel.PersonDetailPartModel Person;

	public PersonDetailViewModel.PersonDetailPartModel getPerson() {
		return Person;
	}

	public void setPerson(PersonDetailViewModel.PersonDetailPartModel person) {
		Person = person;
	}

	/**
	 * Non-static inner class: create it with model.new PersonDetailPartModel() so it has the
	 * enclosing instance Java requires.
	 */
	public class PersonDetailPartModel {

		public String NaturUrl;
		public String ImageUrl;
		public String SignNote;
		public String A1Name;
		public String A2Name;
		public String A3Name;
		public String AliasName;
		public int SexyType;
		/**
		 * FansAmt and AmigoAmt are plain ints with no range check, so any value, including a
		 * negative one, is stored as given.
		 */
		public int FansAmt;
		public int AmigoAmt;
		/**
		 * IsCrossed and IsAmigoed are int codes rather than booleans, so callers compare them
		 * against numbers. No range is enforced.
		 */
		public int IsCrossed;
		public int IsAmigoed;

		public String getA1Name() {
			return A1Name;
		}

		public String getA2Name() {
			return A2Name;
		}

		public String getA3Name() {
			return A3Name;
		}

		public String getAliasName() {
			return AliasName;
		}

		public int getAmigoAmt() {
			return AmigoAmt;
		}

		public int getFansAmt() {
			return FansAmt;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public int getIsAmigoed() {
			return IsAmigoed;
		}

		public int getIsCrossed() {
			return IsCrossed;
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

		public void setA2Name(String a2Name) {
			A2Name = a2Name;
		}

		public void setA3Name(String a3Name) {
			A3Name = a3Name;
		}

		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}

		public void setAmigoAmt(int amigoAmt) {
			AmigoAmt = amigoAmt;
		}

		public void setFansAmt(int fansAmt) {
			FansAmt = fansAmt;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setIsAmigoed(int isAmigoed) {
			IsAmigoed = isAmigoed;
		}

		public void setIsCrossed(int isCrossed) {
			IsCrossed = isCrossed;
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

}
