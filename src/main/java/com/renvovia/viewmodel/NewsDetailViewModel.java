/*
 * Holds the images of one item in list order; each NewsImagePartModel pairs an image URL with its
 * note and offers getters only.
 */
package com.renvovia.viewmodel;

import java.util.List;

/** The pictures of one news item with their notes. */
public class NewsDetailViewModel {
	public List<NewsImagePartModel> Images;

	public List<NewsImagePartModel> getImages() {
		return Images;
	}

	public static class NewsImagePartModel {
		public String ImageUrl;
		public String Note;

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getNote() {
			return Note;
		}
	}
}
