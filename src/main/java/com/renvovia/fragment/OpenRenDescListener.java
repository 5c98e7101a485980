package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;

import com.renvovia.activity.HunLiRenDescActivity;

/**
 * On click, builds an intent for HunLiRenDescActivity from the host fragment's activity and starts
 * it through the fragment.
 */
class OpenRenDescListener implements View.OnClickListener {
    OpenRenDescListener(PlanFragment02 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), HunLiRenDescActivity.class);
        fragment.startActivity(intent);
    }

    final PlanFragment02 fragment;
}
