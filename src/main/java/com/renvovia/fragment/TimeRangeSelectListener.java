/*
 * Stores the spinner choice as a day count on the host fragment: indices 0 to 4 map to 0, 1, 3, 7
 * and 30 days.
 */
package com.renvovia.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;

class TimeRangeSelectListener implements AdapterView.OnItemSelectedListener {
    TimeRangeSelectListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int idx, long id) {
        // The selected view is restyled as a TextView; if the cast or styling throws, only a toast
        // is shown and the day count below is still set.
        try {
            TextView textView = (TextView) view;
            textView.setTextSize(14.0f);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        } catch (Exception e) {
            RenvoViaApplication.showToast("系统异常");
        }

        // Index 2, for example, sets 3 days; an index outside 0 to 4 leaves selectedDays as it
        // was.
        switch (idx) {
            case 0:
                fragment.selectedDays = 0;
                break;

            case 1:
                fragment.selectedDays = 1;
                break;

            case 2:
                fragment.selectedDays = 3;
                break;

            case 3:
                fragment.selectedDays = 7;
                break;

            case 4:
                fragment.selectedDays = 30;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    final PlanFragment01 fragment;
}
