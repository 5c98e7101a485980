/*
 * Holds the Plots list for a plot list page. Each PlotInforPartModel carries a plot identifier,
 * title, status and sign note, together with the account fields shown with it. Items are created
 * with the PlotListViewModel that owns them and keep it in a final field. Accessors store and
 * return values unchanged.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 剧情列表 ViewModel
 */
public class PlotListViewModel {
    /**
     * Null until assigned. setPlots keeps the caller's list reference rather than a copy.
     */
    public List<PlotListViewModel.PlotInforPartModel> Plots;

    public List<PlotListViewModel.PlotInforPartModel> getPlots() {
        return Plots;
    }

    public void setPlots(List<PlotListViewModel.PlotInforPartModel> plots) {
        Plots = plots;
    }

    public static class PlotInforPartModel {
        public String PlotSN;
        /**
         * 剧情标题
         */
        public String PlotTitle;
        /**
         * Unlike the item in PlanListViewModel, this one has AccountSN but no AccountType field.
         * AccountSN defaults to 0.
         */
        public int AccountSN;
        public String ImageUrl;
        public String AliasName;
        /**
         * 剧情寄语
         */
        public String SignNote;
        /**
         * 剧情状态
         */
        public int Status;

        /**
         * Set only by the sole constructor and final thereafter, so an item stays tied to one list
         * model.
         */
        final PlotListViewModel owner;

        public PlotInforPartModel(PlotListViewModel model) {
            owner = model;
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

        public int getAccountSN() {
            return AccountSN;
        }

        public void setAccountSN(int accountSN) {
            AccountSN = accountSN;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getAliasName() {
            return AliasName;
        }

        public void setAliasName(String aliasName) {
            AliasName = aliasName;
        }

        public String getSignNote() {
            return SignNote;
        }

        public void setSignNote(String signNote) {
            SignNote = signNote;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
