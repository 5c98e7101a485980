package com.renvovia.viewmodel;

public class PlannerDetailViewModel$PlannerDetailPartModel {
    // Planner
    /**
     * 真名
     */
    public String TrueName;
    /**
     * 备注
     */
    public String Note;

    /**
     * Set once from the constructor; there is no no-argument constructor, so a parent model must
     * be supplied.
     */
    final PlannerDetailViewModel owner;

    public PlannerDetailViewModel$PlannerDetailPartModel(PlannerDetailViewModel model) {
        owner = model;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
