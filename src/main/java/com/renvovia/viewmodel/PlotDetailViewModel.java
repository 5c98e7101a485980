/*
 * Holds one plot's detail view: plot-level identifiers, title, status, start and end dates kept
 * both as date strings and as int week values, several counts, an edit flag, and the Steps list.
 * Each PlotStepPartModel repeats the date and week pairs for its own step and adds note, order,
 * pin, status, comment and tips fields. It lists its pictures as Imagess entries. Every nested
 * part, including each Imagess, is built with the PlotDetailViewModel it belongs to and keeps it
 * in a final owner field. Accessors only return or replace stored values; no field is derived from
 * another.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情详细ViewModel
 */
public class PlotDetailViewModel {
    /**
     * PlannerSN is an int while PlotSN is a string, so the two identifiers use different types.
     */
    public int PlannerSN;
    public String PlotSN;
    public String PlotTitle;
    public int Status;
    /**
     * Dates are kept as strings and weeks as separate ints. Setting CreateDate does not touch
     * CreateWeek, and setting EndDate does not touch EndWeek, so each pair matches only if both
     * are written.
     */
    public String CreateDate;
    public int CreateWeek;
    public String EndDate;
    public int EndWeek;

    /**
     * 参演人数
     */
    public int SolorAmt;
    /**
     * 策划人数
     */
    public int SellerAmt;
    /**
     * 好友人数
     */
    public int AmigoAmt;
    // 是否能编辑
    public int CanEdit;

    /**
     * Null until setSteps or a direct field write assigns it. setSteps keeps the given list
     * reference.
     */
    public List<PlotDetailViewModel.PlotStepPartModel> Steps;

    public int getPlannerSN() {
        return PlannerSN;
    }

    public void setPlannerSN(int plannerSN) {
        PlannerSN = plannerSN;
    }

    public String getPlotSN() {
        return PlotSN;
    }

    public void setPlotSN(String plotSN) {
        PlotSN = plotSN;
    }

    public String getPlotTitle() {
        return PlotTitle;
    }

    public void setPlotTitle(String plotTitle) {
        PlotTitle = plotTitle;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getCreateWeek() {
        return CreateWeek;
    }

    public void setCreateWeek(int createWeek) {
        CreateWeek = createWeek;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getEndWeek() {
        return EndWeek;
    }

    public void setEndWeek(int endWeek) {
        EndWeek = endWeek;
    }

    public int getSolorAmt() {
        return SolorAmt;
    }

    public void setSolorAmt(int solorAmt) {
        SolorAmt = solorAmt;
    }

    public int getSellerAmt() {
        return SellerAmt;
    }

    public void setSellerAmt(int sellerAmt) {
        SellerAmt = sellerAmt;
    }

    public int getAmigoAmt() {
        return AmigoAmt;
    }

    public void setAmigoAmt(int amigoAmt) {
        AmigoAmt = amigoAmt;
    }

    public int getCanEdit() {
        return CanEdit;
    }

    public void setCanEdit(int canEdit) {
        CanEdit = canEdit;
    }

    public List<PlotDetailViewModel.PlotStepPartModel> getSteps() {
        return Steps;
    }

    public void setSteps(List<PlotDetailViewModel.PlotStepPartModel> steps) {
        Steps = steps;
    }

    /**
     * An image entry that, in this file, is referenced only by PlotStepPartModel.Images. Its owner
     * is the plot-level model, not the step whose list holds it.
     */
    public static class Imagess {
        /**
         * ImageSN is a string, unlike the int AccountSN and PlannerSN fields used elsewhere.
         */
        public String ImageSN;
        public String ImageUrl;

        final PlotDetailViewModel owner;

        public Imagess(PlotDetailViewModel model) {
            owner = model;
        }

        public String getImageSN() {
            return ImageSN;
        }

        public void setImageSN(String imageSN) {
            ImageSN = imageSN;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }

    /**
     * One step of the plot. The sole constructor needs the owning PlotDetailViewModel, and a null
     * argument is stored without any check.
     */
    public static class PlotStepPartModel {
        // Steps
        public String StepSN;
        /**
         * 步骤标题
         */
        public String StepTitle;
        /**
         * These four fields repeat the plot-level date and week pairs for this step. Each value is
         * stored independently of the others.
         */
        public String CreateDate;
        public int CreateWeek;
        public String EndDate;
        public int EndWeek;

        /**
         * 内容
         */
        public String Note;
        /**
         * 排序编号
         */
        public int SortID;
        /**
         * 图片路径
         */
        public String ImageUrl;
        /**
         * 置顶状态(0-正常;1-置顶)
         */
        public int IsToped;
        /**
         * 节点状态
         */
        public int StepStatus;
        /**
         * 节点最后的评论Id
         */
        public int CentLatest;
        /**
         * 评论数量
         */
        public int CentAmt;

        /**
         * 显示时间
         */
        public String TipsTime;
        /**
         * 显示时间类型 0-距离创建; 1-距离结束
         */
        public int TipsType;

        /**
         * Images uses PlotDetailViewModel.Imagess, not the image part of PlotStepCreateViewModel used
         * by PlotCentListViewModel, so the two lists are not interchangeable.
         */
        public List<PlotDetailViewModel.Imagess> Images;

        /**
         * Final and set once, so a step cannot be handed to another plot model after construction.
         */
        final PlotDetailViewModel owner;

        public PlotStepPartModel(PlotDetailViewModel model) {
            owner = model;
        }

        public String getStepSN() {
            return StepSN;
        }

        public void setStepSN(String stepSN) {
            StepSN = stepSN;
        }

        public String getStepTitle() {
            return StepTitle;
        }

        public void setStepTitle(String stepTitle) {
            StepTitle = stepTitle;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public int getCreateWeek() {
            return CreateWeek;
        }

        public void setCreateWeek(int createWeek) {
            CreateWeek = createWeek;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public int getEndWeek() {
            return EndWeek;
        }

        public void setEndWeek(int endWeek) {
            EndWeek = endWeek;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public int getSortID() {
            return SortID;
        }

        public void setSortID(int sortID) {
            SortID = sortID;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public int getIsToped() {
            return IsToped;
        }

        /**
         * Accepts any int; nothing here limits it to the 0 and 1 listed on the field.
         */
        public void setIsToped(int isToped) {
            IsToped = isToped;
        }

        public int getStepStatus() {
            return StepStatus;
        }

        public void setStepStatus(int stepStatus) {
            StepStatus = stepStatus;
        }

        public int getCentLatest() {
            return CentLatest;
        }

        public void setCentLatest(int centLatest) {
            CentLatest = centLatest;
        }

        public int getCentAmt() {
            return CentAmt;
        }

        /**
         * CentAmt and CentLatest are set separately, and nothing here updates one when the other
         * changes.
         */
        public void setCentAmt(int centAmt) {
            CentAmt = centAmt;
        }

        public String getTipsTime() {
            return TipsTime;
        }

        public void setTipsTime(String tipsTime) {
            TipsTime = tipsTime;
        }

        public int getTipsType() {
            return TipsType;
        }

        /**
         * Stores any int unchanged, including values other than the 0 and 1 described on the
         * field.
         */
        public void setTipsType(int tipsType) {
            TipsType = tipsType;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<PlotDetailViewModel.Imagess> getImages() {
            return Images;
        }

        public void setImages(List<PlotDetailViewModel.Imagess> images) {
            Images = images;
        }
    }
}
