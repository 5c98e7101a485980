/*
 * Describes one case: its number, title, note, click, like and reward counts, and a list of image
 * entries that each pair an image number with an image URL. Counts are plain ints with no bounds,
 * and the image list is stored and handed out by reference. The image entry type is a non-static
 * inner class, so each entry is tied to an enclosing detail model.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class CaseDetailViewModel {

    //方案序号
    public int CaseSN;
    //方案标题
    public String CaseTitle;
    //介绍
    public String Note;
    //点击数
    public int ClickAmt;
    //点赞数
    public int LikeAmt;
    //打赏数
    public int CentAmt;
    //方案展示图片集合
    public List<CaseImagePartModel> Images;

    public int getCaseSN() {
        return CaseSN;
    }

    public void setCaseSN(int caseSN) {
        CaseSN = caseSN;
    }

    public String getCaseTitle() {
        return CaseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        CaseTitle = caseTitle;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getClickAmt() {
        return ClickAmt;
    }

    public void setClickAmt(int clickAmt) {
        ClickAmt = clickAmt;
    }

    public int getLikeAmt() {
        return LikeAmt;
    }

    public void setLikeAmt(int likeAmt) {
        LikeAmt = likeAmt;
    }

    public int getCentAmt() {
        return CentAmt;
    }

    public void setCentAmt(int centAmt) {
        CentAmt = centAmt;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<CaseImagePartModel> getImages() {
        return Images;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it show here.
     */
    public void setImages(List<CaseImagePartModel> images) {
        Images = images;
    }

    public class CaseImagePartModel {

        //方案图片序号
        public int ImageSN;
        //方案图片地址
        public String ImageUrl;

        public int getImageSN() {
            return ImageSN;
        }

        public void setImageSN(int imageSN) {
            ImageSN = imageSN;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }
}
