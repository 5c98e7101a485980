/*
 * On click, calls the host's takePhoto first, then dismisses popupWindow and clears popupLayout's
 * animation, so the popup closes only after takePhoto returns.
 */
package com.renvovia.fragment;

import android.view.View;

class ConfirmPopupListener implements View.OnClickListener {
    ConfirmPopupListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        fragment.takePhoto();

        fragment.popupWindow.dismiss();
        fragment.popupLayout.clearAnimation();
    }

    final PlanFragment01 fragment;
}
