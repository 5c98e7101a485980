package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情节点评论列表页面 ViewModel
 */
public class PlotCentListViewModel {
    /**
     * Step and Images reuse nested types of PlotStepCreateViewModel, so a change there alters this
     * page's data too. All three fields are null until assigned.
     */
    public PlotStepCreateViewModel$PlotStepCmnPartModel Step;
    public List<PlotStepCreateViewModel$PlotImageListPartModel> Images;
    public List<PlotCentListViewModel$PlotCentListPartModel> Cents;

    public PlotStepCreateViewModel$PlotStepCmnPartModel getStep() {
        return Step;
    }

    public void setStep(PlotStepCreateViewModel$PlotStepCmnPartModel step) {
        Step = step;
    }

    public List<PlotStepCreateViewModel$PlotImageListPartModel> getImages() {
        return Images;
    }

    public void setImages(List<PlotStepCreateViewModel$PlotImageListPartModel> images) {
        Images = images;
    }

    public List<PlotCentListViewModel$PlotCentListPartModel> getCents() {
        return Cents;
    }

    public void setCents(List<PlotCentListViewModel$PlotCentListPartModel> cents) {
        Cents = cents;
    }
}
