/*
 * Closes the host fragment's popup on click: popupWindow is dismissed and any animation left on
 * popupLayout is cleared.
 */
package com.renvovia.fragment;

import android.view.View;

class CancelPopupListener implements View.OnClickListener {
    CancelPopupListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.popupLayout.clearAnimation();
    }

    final PlanFragment01 fragment;
}
