/*
 * Reacts to a checkbox click by showing the host's optionLayout, then passes the clicked box to
 * updateCheckState with checkBoxGroup, but only while checkEnabled is set.
 */
package com.renvovia.fragment;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    CheckBoxClickListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        fragment.optionLayout.setVisibility(View.VISIBLE);
        if (fragment.checkEnabled) {
            // The cast requires this listener to be set only on CheckBox views.
            fragment.updateCheckState(fragment.checkBoxGroup, (CheckBox) view);
        }
    }

    final PlanFragment01 fragment;
}
