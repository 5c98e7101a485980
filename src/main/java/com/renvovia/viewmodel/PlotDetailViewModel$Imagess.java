package com.renvovia.viewmodel;

public class PlotDetailViewModel$Imagess {
    public String ImageSN;
    public String ImageUrl;

    /**
     * Set once from the constructor; each image must be created with a parent model.
     */
    final PlotDetailViewModel owner;

    public PlotDetailViewModel$Imagess(PlotDetailViewModel model) {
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
