package com.renvovia.viewmodel;

public class PlanDetailViewModel$PlanStepPluginPartModel {
    /**
     * PluginSN is an int, unlike the String step and plan serials, so comparing them needs a
     * conversion.
     */
    public int PluginSN;
    public String PluginTitle;
    public String Note;
    public String ImageUrl;
    public String LinkUrl;

    /**
     * Set once from the constructor argument; there is no no-argument constructor.
     */
    final PlanDetailViewModel owner;

    public PlanDetailViewModel$PlanStepPluginPartModel(PlanDetailViewModel model) {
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
