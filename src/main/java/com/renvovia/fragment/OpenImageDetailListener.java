package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;

import com.renvovia.activity.PlotImagesDetailActivity;

import java.util.ArrayList;

/**
 * Opens PlotImagesDetailActivity for one tapped image, passing its position as clickPicPosition
 * and the image SN list as imageSNs.
 */
class OpenImageDetailListener implements View.OnClickListener {
    OpenImageDetailListener(PlanFragment01 host, int i, ArrayList sns) {
        this.fragment = host;
        position = i;
        // The list reference is kept, not copied, so changes made to it before the click are what
        // the detail screen receives.
        imageSNs = sns;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, PlotImagesDetailActivity.class);
        intent.putExtra("clickPicPosition", position);
        intent.putStringArrayListExtra("imageSNs", imageSNs);
        // Launched through the fragment's context, not through the fragment as the album listener
        // does.
        fragment.context.startActivity(intent);
    }

    private final int position;
    private final ArrayList imageSNs;
    final PlanFragment01 fragment;
}
