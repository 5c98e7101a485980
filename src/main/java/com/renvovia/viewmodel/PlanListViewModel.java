package com.renvovia.viewmodel;

import java.util.List;

/**
 * 方案列表 ViewModel
 */
public class PlanListViewModel {
    /**
     * Null until assigned; getPlans returns this same list, not a copy.
     */
    public List<PlanListViewModel$PlanInforPartModel> Plans;

    public List<PlanListViewModel$PlanInforPartModel> getPlans() {
        return Plans;
    }

    public void setPlans(List<PlanListViewModel$PlanInforPartModel> plans) {
        Plans = plans;
    }
}
