/*
 * Holds the review list. Each ReviewTextInforPartModel carries the text, its time as a String, its
 * image URLs, and the creator's alias, picture, type and number.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 婚礼人的评价 (/api/review/GetSolorReviews/)
 */
public class GetSolorReviewsViewModel {
    public List<ReviewTextInforPartModel> ReviewTexts;

    public static class ReviewTextInforPartModel {
        public String ImageUrl;
        public String AliasName;
        public String CreateTime;
        public String RevContent;
        public List<String> ReviewImages;
        public int CreaterType;
        public int CreaterSN;
    }
}
