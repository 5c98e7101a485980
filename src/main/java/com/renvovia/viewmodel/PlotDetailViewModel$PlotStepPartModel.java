package com.renvovia.viewmodel;

import java.util.List;

public class PlotDetailViewModel$PlotStepPartModel {
    // Steps
    public String StepSN;
    /**
     * 步骤标题
     */
    public String StepTitle;
    /**
     * CreateDate and EndDate are Strings, and CreateWeek and EndWeek are separate ints; nothing
     * here keeps a date and its week in step.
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
     * Images uses PlotDetailViewModel$Imagess, not the image part of PlotStepCreateViewModel used
     * by PlotCentListViewModel, so the two lists are not interchangeable.
     */
    public List<PlotDetailViewModel$Imagess> Images;

    /**
     * Final and set by the constructor; there is no no-argument constructor, so a parent must be
     * passed, and null is not rejected.
     */
    final PlotDetailViewModel owner;

    public PlotDetailViewModel$PlotStepPartModel(PlotDetailViewModel model) {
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
     * Takes any int; the 0 and 1 values in the field's doc are not enforced.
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
     * Takes any int; values other than 0 and 1 are stored as given.
     */
    public void setTipsType(int tipsType) {
        TipsType = tipsType;
    }

    public List<PlotDetailViewModel$Imagess> getImages() {
        return Images;
    }

    public void setImages(List<PlotDetailViewModel$Imagess> images) {
        Images = images;
    }
}
