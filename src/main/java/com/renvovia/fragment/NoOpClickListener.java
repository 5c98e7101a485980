/*
 * Click listener with an empty onClick, so a view given it takes clicks and does nothing.
 */
package com.renvovia.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(PlanFragment02 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        // 空处理
    }

    final PlanFragment02 fragment;
}
