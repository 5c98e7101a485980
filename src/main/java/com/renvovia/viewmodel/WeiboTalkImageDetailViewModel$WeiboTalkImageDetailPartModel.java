package com.renvovia.viewmodel;

/**
 * ThumbUrl and ImageUrl are independent Strings; neither is filled from the other.
 */
public class WeiboTalkImageDetailViewModel$WeiboTalkImageDetailPartModel {
    public String ThumbUrl;
    public String ImageUrl;
    final WeiboTalkImageDetailViewModel owner;

    /**
     * The owner must be passed here and stays fixed.
     */
    public WeiboTalkImageDetailViewModel$WeiboTalkImageDetailPartModel (WeiboTalkImageDetailViewModel dtowner) {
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
