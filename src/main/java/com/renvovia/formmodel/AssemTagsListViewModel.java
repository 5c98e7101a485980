/*
 * Holds a list of tags, each pairing a Keyword with an int TagsSN.
 */
package com.renvovia.formmodel;

import java.util.List;

public class AssemTagsListViewModel {
	public List<AssemTagsPartModel> Tagses;

	/**
	 * This is an inner class, not a static one, so creating an instance with new needs an
	 * enclosing AssemTagsListViewModel.
	 */
	public class AssemTagsPartModel {
		public String Keyword;
		public int TagsSN;

		public String getKeyword() {
			return this.Keyword;
		}

		public int getTagsSN() {
			return this.TagsSN;
		}

		public void setKeyword(String value) {
			this.Keyword = value;
		}

		public void setTagsSN(int value) {
			this.TagsSN = value;
		}
	}

	public List<AssemTagsPartModel> getTagses() {
		return this.Tagses;
	}

	public void setTagses(List<AssemTagsPartModel> value) {
		this.Tagses = value;
	}
}
