package com.renvovia.viewmodel;

import java.util.List;

public class WeiboCentListViewModel {
    public List<WeiboCentListViewModel$WeiboCentUntPartModel> Cents;

    public List<WeiboCentListViewModel$WeiboCentUntPartModel> getCents() {
        return Cents;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show here.
     */
    public void setCents(List<WeiboCentListViewModel$WeiboCentUntPartModel> cents) {
        Cents = cents;
    }
}
