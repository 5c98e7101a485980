/*
 * Holds the data for one plan's detail view as a plain object graph: scalar fields at the top,
 * plus the Times and Steps lists, whose elements are nested part models, and each step has its own
 * Plugins list. Every nested part keeps a final reference to the PlanDetailViewModel it was built
 * for, so a part is created after its parent and cannot be moved to another parent later. No
 * method computes or validates anything; each getter returns its field as stored and each setter
 * overwrites it.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 方案细节 ViewModel
 */
public class PlanDetailViewModel {
    /**
     * All fields are public and mirror the accessor pairs below, so a direct field write and a
     * setter call change the same storage. Until set, strings are null and ints are 0, so an unset
     * int looks the same as an explicit 0.
     */
    public String PlanSN;
    public String PlanTitle;
    public String CreateTime;
    public String EndTime;
    public int Status;

    /**
     * The three counts and CanEdit are plain ints with no range check; the setters accept negative
     * or any other values as given.
     */
    public int AmigoAmt;
    public int SellerAmt;
    public int SolorAmt;
    public int CanEdit;

    /**
     * Times and Steps have no getter or setter in this class, so they are read and written only
     * through these public fields. Both stay null until assigned.
     */
    public List<PlanDetailViewModel.PlanTimePartModel> Times;
    public List<PlanDetailViewModel.PlanStepPartModel> Steps;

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

    /**
     * The only constructor takes the PlanDetailViewModel the step belongs to, so a step cannot be
     * built without naming a parent. A null argument is stored without any check.
     */
    public static class PlanStepPartModel {
        // Steps
        public String TimeSN;
        public String StepSN;
        public String StepTitle;
        public String Note;
        public int SortID;
        public int ItemStatus;

        /**
         * Holds PlanStepPluginPartModel items. setPlugins keeps the caller's list reference, so
         * later changes to that list show through the step.
         */
        public List<PlanDetailViewModel.PlanStepPluginPartModel> Plugins;

        /**
         * Set once by the constructor and final afterwards; it refers to the top-level model, not
         * to a step or a list.
         */
        final PlanDetailViewModel owner;

        public PlanStepPartModel(PlanDetailViewModel model) {
            owner = model;
        }

        public String getTimeSN() {
            return TimeSN;
        }

        public void setTimeSN(String timeSN) {
            TimeSN = timeSN;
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

        public int getItemStatus() {
            return ItemStatus;
        }

        public void setItemStatus(int itemStatus) {
            ItemStatus = itemStatus;
        }

        public List<PlanDetailViewModel.PlanStepPluginPartModel> getPlugins() {
            return Plugins;
        }

        public void setPlugins(List<PlanDetailViewModel.PlanStepPluginPartModel> plugins) {
            Plugins = plugins;
        }
    }

    /**
     * A plugin listed under a step, yet its owner is the top-level PlanDetailViewModel rather than
     * the PlanStepPartModel that holds it in Plugins.
     */
    public static class PlanStepPluginPartModel {
        /**
         * PluginSN is an int while StepSN and TimeSN are strings, so identifiers of different
         * parts are not of the same type.
         */
        public int PluginSN;
        public String PluginTitle;
        public String Note;
        public String ImageUrl;
        public String LinkUrl;

        final PlanDetailViewModel owner;

        public PlanStepPluginPartModel(PlanDetailViewModel model) {
            owner = model;
        }

        public int getPluginSN() {
            return PluginSN;
        }

        public void setPluginSN(int pluginSN) {
            PluginSN = pluginSN;
        }

        public String getPluginTitle() {
            return PluginTitle;
        }

        public void setPluginTitle(String pluginTitle) {
            PluginTitle = pluginTitle;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }
    }

    /**
     * A time entry in Times. Its string TimeSN has the same name as the TimeSN field on
     * PlanStepPartModel.
     */
    public static class PlanTimePartModel {
        // Times
        public String TimeSN;
        public String TimeTitle;

        final PlanDetailViewModel owner;

        public PlanTimePartModel(PlanDetailViewModel model) {
            owner = model;
        }

        public String getTimeSN() {
            return TimeSN;
        }

        public void setTimeSN(String timeSN) {
            TimeSN = timeSN;
        }

        public String getTimeTitle() {
            return TimeTitle;
        }

        public void setTimeTitle(String timeTitle) {
            TimeTitle = timeTitle;
        }
    }
}
