/*
 * Ties one row's click to a fixed list position, which it forwards to the adapter's openNewsDetail
 * so the detail for that position opens.
 */
package com.renvovia.fragment;

import android.view.View;

class NewsItemClickListener implements View.OnClickListener {
    NewsItemClickListener(PlotPushNewsAdapter host, int i) {
        this.adapter = host;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.openNewsDetail(position);
    }

    final PlotPushNewsAdapter adapter;
    private final int position;
}
