/*
 * Serializable summary of one case: number, title, note, click, like and reward counts, and a
 * single image URL. Every field is public and also has a getter and setter, with no checks on the
 * values. CaseListViewModel declares its own inner class of the same name, so inside that file the
 * name resolves to the inner type, while CaseTopWViewMode, with no such declaration, uses this
 * top-level class.
 */
package com.renvovia.viewmodel;

import java.io.Serializable;

public class CaseInforPartModel implements Serializable{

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
