package com.renvovia.viewmodel;

import java.util.List;

/**
 * 方案细节 ViewModel
 */
public class PlanDetailViewModel {
    /**
     * Every field is public, so setters are not the only way to write them; a check placed in a
     * setter is skipped by direct assignment.
     */
    public String PlanSN;
    public String PlanTitle;
    public String CreateTime;
    public String EndTime;
    /**
     * Status and CanEdit are ints and read as 0 until assigned.
     */
    public int Status;

    public int AmigoAmt;
    public int SellerAmt;
    public int SolorAmt;
    public int CanEdit;

    /**
     * Times and Steps have no accessors here and stay null until assigned directly.
     */
    public List<PlanDetailViewModel$PlanTimePartModel> Times;
    public List<PlanDetailViewModel$PlanStepPartModel> Steps;

    public String getPlanSN() {
        return PlanSN;
    }

    public void setPlanSN(String planSN) {
        PlanSN = planSN;
    }

    public String getPlanTitle() {
        return PlanTitle;
    }

    public void setPlanTitle(String planTitle) {
        PlanTitle = planTitle;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getAmigoAmt() {
        return AmigoAmt;
    }

    public void setAmigoAmt(int amigoAmt) {
        AmigoAmt = amigoAmt;
    }

    public int getSellerAmt() {
        return SellerAmt;
    }

    public void setSellerAmt(int sellerAmt) {
        SellerAmt = sellerAmt;
    }

    public int getSolorAmt() {
        return SolorAmt;
    }

    public void setSolorAmt(int solorAmt) {
        SolorAmt = solorAmt;
    }

    public int getCanEdit() {
        return CanEdit;
    }

    public void setCanEdit(int canEdit) {
        CanEdit = canEdit;
    }
}
