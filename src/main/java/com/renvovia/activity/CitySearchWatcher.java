/*
 * Refilters the city list on every text change by passing the whole current text to filterCities;
 * the before and after hooks do nothing.
 */
package com.renvovia.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
    final CityListActivity activity;

    CitySearchWatcher(final CityListActivity cla) {
        this.activity = cla;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so filterCities sees each intermediate string, including the empty
        // one left after clearing the box.
        activity.filterCities(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
