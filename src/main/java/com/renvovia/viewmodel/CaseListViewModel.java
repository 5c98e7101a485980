/*
 * Holds a list of case entries. The entry type is this file's own inner class, which adds a top
 * flag that the top-level CaseInforPartModel lacks. The field, getter and setter all use that
 * inner type, so a list of the top-level type cannot be passed to setCases.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class CaseListViewModel {

    public List<CaseInforPartModel> Cases;

    /**
     * Returns the stored list itself, or null before any set.
     */
    public List<CaseInforPartModel> getCases() {
        return Cases;
    }

    public void setCases(List<CaseInforPartModel> cases) {
        Cases = cases;
    }

    /**
     * Shadows com.renvovia.viewmodel.CaseInforPartModel inside this file; being non-static, each
     * item keeps a reference to its outer list model.
     */
    public class CaseInforPartModel {

        //方案序号
        public int CaseSN;
        //方案标题
        public String CaseTitle;
        //概注
        public String Note;
        //点击数
        public int ClickAmt;
        //点赞数
        public int LikeAmt;
        //打赏数
        public int CentAmt;
        //是否被置顶
        public int IsToped;
        //图片的露头
        public String ImageUrl;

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

        public int getIsToped() {
            return IsToped;
        }

        /**
         * Stores the top flag unchecked; the code gives no meaning to its values.
         */
        public void setIsToped(int isToped) {
            IsToped = isToped;
        }

        /**
         * Returns only the image URL string; nothing here builds or checks it.
         */
        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }
}
