/*
 * Dismisses the host fragment's popupWindow on click and clears popupLayout's animation, the same
 * steps CancelPopupListener takes.
 */
package com.renvovia.fragment;

import android.view.View;

class ClosePopupListener implements View.OnClickListener {
    ClosePopupListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.popupLayout.clearAnimation();
    }

    final PlanFragment01 fragment;
}
