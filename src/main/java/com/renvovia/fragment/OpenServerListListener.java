package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;

import com.renvovia.activity.ServerListActivity;

/**
 * On click, builds an intent for ServerListActivity from the host fragment's activity and starts
 * it through the fragment.
 */
class OpenServerListListener implements View.OnClickListener {
    OpenServerListListener(PlanFragment02 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ServerListActivity.class);
        fragment.startActivity(intent);
    }

    final PlanFragment02 fragment;
}
