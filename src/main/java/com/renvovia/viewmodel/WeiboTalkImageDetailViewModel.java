package com.renvovia.viewmodel;

import java.util.List;

public class WeiboTalkImageDetailViewModel {
    public List<WeiboTalkImageDetailViewModel$WeiboTalkImageDetailPartModel> Images;

    public List<WeiboTalkImageDetailViewModel$WeiboTalkImageDetailPartModel> getImages() {
        return Images;
    }

    /**
     * Stores the given list reference without copying it or checking for null.
     */
    public void setImages(List<WeiboTalkImageDetailViewModel$WeiboTalkImageDetailPartModel> images) {
        Images = images;
    }
}
