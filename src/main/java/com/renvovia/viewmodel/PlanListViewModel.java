/*
 * Carries the plans shown on a plan list page: one Plans list whose items each hold a plan's
 * identifier, title and status, together with the account fields stored alongside it. Each item is
 * a nested PlanInforPartModel bound at construction to the PlanListViewModel that owns it.
 * Accessors only return or replace fields, with no checks or copying.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 方案列表 ViewModel
 */
public class PlanListViewModel {
    /**
     * Null until setPlans or a direct write assigns it. setPlans stores the given reference, so
     * the view model and the caller share one list.
     */
    public List<PlanListViewModel.PlanInforPartModel> Plans;

    public List<PlanListViewModel.PlanInforPartModel> getPlans() {
        return Plans;
    }

    public void setPlans(List<PlanListViewModel.PlanInforPartModel> plans) {
        Plans = plans;
    }

    public static class PlanInforPartModel {
        // Plans
        public String PlanSN;
        /**
         * 方案标题
         */
        public String PlanTitle;
        public int AccountSN;
        public int AccountType;
        public String ImageUrl;
        public String AliasName;
        /**
         * 方案状态
         */
        public int Status;

        /**
         * Final and set only in the constructor, so an item cannot be reassigned to another list
         * model.
         */
        final PlanListViewModel owner;

        public PlanInforPartModel(PlanListViewModel model) {
            owner = model;
        }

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

        public int getAccountSN() {
            return AccountSN;
        }

        public void setAccountSN(int accountSN) {
            AccountSN = accountSN;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }
}
