package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情详细ViewModel
 */
public class PlotDetailViewModel {
    /**
     * PlannerSN is an int while PlotSN is a String; keep the types in mind when matching them
     * against other models.
     */
    public int PlannerSN;
    public String PlotSN;
    public String PlotTitle;
    /**
     * Status reads as 0 until assigned; its values are not checked here.
     */
    public int Status;
    /**
     * Dates are Strings and their week numbers are separate ints; nothing here keeps a date and
     * its week consistent when one is changed.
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
     * Null until assigned; getSteps returns this list itself, so edits by a caller change this
     * model.
     */
    public List<PlotDetailViewModel$PlotStepPartModel> Steps;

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

    public List<PlotDetailViewModel$PlotStepPartModel> getSteps() {
        return Steps;
    }

    public void setSteps(List<PlotDetailViewModel$PlotStepPartModel> steps) {
        Steps = steps;
    }
}
