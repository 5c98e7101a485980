/*
 * Holds a list of WeiboTalkImageDetailPartModel entries in Images, each pairing a ThumbUrl with an
 * ImageUrl string. Both URLs are stored as given, with no check that either is set or well formed.
 * Each entry keeps the enclosing model passed to its constructor.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkImageDetailViewModel {
    /**
     * Null until setImages; the setter keeps the caller's list reference.
     */
    public List<WeiboTalkImageDetailViewModel.WeiboTalkImageDetailPartModel> Images;

    public List<WeiboTalkImageDetailViewModel.WeiboTalkImageDetailPartModel> getImages() {
        return Images;
    }

    public void setImages(List<WeiboTalkImageDetailViewModel.WeiboTalkImageDetailPartModel> images) {
        Images = images;
    }

    public static class WeiboTalkImageDetailPartModel {
        public String ThumbUrl;
        public String ImageUrl;
        final WeiboTalkImageDetailViewModel owner;

        /**
         * The only constructor, so the owning model must be passed; it isn't checked for null.
         */
        public WeiboTalkImageDetailPartModel(WeiboTalkImageDetailViewModel dtowner) {
            owner = dtowner;

        }

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public String getThumbUrl() {
            return this.ThumbUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.ThumbUrl = thumbUrl;
        }
    }
}
