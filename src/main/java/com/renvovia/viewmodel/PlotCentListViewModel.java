/*
 * Gathers what a plot step's comment list page needs: the step itself and its images, both typed
 * by nested classes of PlotStepCreateViewModel, plus the Cents list of PlotCentListPartModel
 * entries defined here. Each entry carries its author's account data, its text, a ParentSN,
 * mention fields and a NiceAmt count, and is bound at construction to this view model. Fields are
 * stored exactly as set; nothing here sorts, filters or checks them.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情节点评论列表页面 ViewModel
 */
public class PlotCentListViewModel {
    /**
     * Step and Images reuse types from PlotStepCreateViewModel, so a change to those nested
     * classes changes what this page model holds.
     */
    public PlotStepCreateViewModel.PlotStepCmnPartModel Step;
    public List<PlotStepCreateViewModel.PlotImageListPartModel> Images;
    /**
     * Cents is null until set, and setCents keeps the caller's list rather than a copy.
     */
    public List<PlotCentListViewModel.PlotCentListPartModel> Cents;

    public PlotStepCreateViewModel.PlotStepCmnPartModel getStep() {
        return Step;
    }

    public void setStep(PlotStepCreateViewModel.PlotStepCmnPartModel step) {
        Step = step;
    }

    public List<PlotStepCreateViewModel.PlotImageListPartModel> getImages() {
        return Images;
    }

    public void setImages(List<PlotStepCreateViewModel.PlotImageListPartModel> images) {
        Images = images;
    }

    public List<PlotCentListViewModel.PlotCentListPartModel> getCents() {
        return Cents;
    }

    public void setCents(List<PlotCentListViewModel.PlotCentListPartModel> cents) {
        Cents = cents;
    }

    public static class PlotCentListPartModel {
        /**
         * CentSN and ParentSN are strings while AccountSN and At2SN are ints, so the two kinds of
         * identifier are not of the same type.
         */
        public String CentSN;
        public String CreateTime;
        public int AccountSN;
        public int AccountType;
        /**
         * 帐号昵称
         */
        public String AliasName;
        /**
         * 帐号头像
         */
        public String ImageUrl;
        public String TextNote;
        public String ParentSN;
        /**
         * At2SN is an int whose unset value is 0, while AtCode and AtNote are strings that stay
         * null until set.
         */
        public int At2SN;
        /**
         * @标记(1-@标记)
         */
        public String AtCode;
        /**
         * @名称
         */
        public String AtNote;
        /**
         * NiceAmt is a plain int; its setter takes any value, negatives included.
         */
        public int NiceAmt;

        /**
         * Final and assigned only in the constructor, which is the class's sole constructor.
         */
        final PlotCentListViewModel owner;

        public PlotCentListPartModel(PlotCentListViewModel model) {
            owner = model;
        }

        public String getCentSN() {
            return CentSN;
        }

        public void setCentSN(String centSN) {
            CentSN = centSN;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getAccountSN() {
            return AccountSN;
        }

        public void setAccountSN(int accountSN) {
            AccountSN = accountSN;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getTextNote() {
            return TextNote;
        }

        public void setTextNote(String textNote) {
            TextNote = textNote;
        }

        public String getParentSN() {
            return ParentSN;
        }

        public void setParentSN(String parentSN) {
            ParentSN = parentSN;
        }

        public int getAt2SN() {
            return At2SN;
        }

        public void setAt2SN(int at2SN) {
            At2SN = at2SN;
        }

        public String getAtCode() {
            return AtCode;
        }

        public void setAtCode(String atCode) {
            AtCode = atCode;
        }

        public String getAtNote() {
            return AtNote;
        }

        public void setAtNote(String atNote) {
            AtNote = atNote;
        }

        public int getNiceAmt() {
            return NiceAmt;
        }

        public void setNiceAmt(int niceAmt) {
            NiceAmt = niceAmt;
        }
    }
}
