package com.renvovia.viewmodel;

import java.util.List;

/**
 * A step inside a plan. Nothing here checks that TimeSN matches an entry in the owner's Times.
 */
public class PlanDetailViewModel$PlanStepPartModel {
    // Steps
    public String TimeSN;
    public String StepSN;
    public String StepTitle;
    public String Note;
    public int SortID;
    public int ItemStatus;

    public List<PlanDetailViewModel$PlanStepPluginPartModel> Plugins;

    /**
     * Fixed at construction. There is no no-argument constructor, so every instance needs a parent
     * model; null is accepted as is.
     */
    final PlanDetailViewModel owner;

    public PlanDetailViewModel$PlanStepPartModel(PlanDetailViewModel model) {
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

    /**
     * Returns the stored list, not a copy; changes made through it show up in this step.
     */
    public List<PlanDetailViewModel$PlanStepPluginPartModel> getPlugins() {
        return Plugins;
    }

    public void setPlugins(List<PlanDetailViewModel$PlanStepPluginPartModel> plugins) {
        Plugins = plugins;
    }
}
