package com.renvovia.fragment;

import android.content.Intent;
import android.view.View;

import com.king.photo.activity.AlbumActivity;

/**
 * On click, starts AlbumActivity and then dismisses the host's popupWindow and clears
 * popupLayout's animation.
 */
class OpenAlbumListener implements View.OnClickListener {
    OpenAlbumListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the fragment's context field but is launched through the
        // fragment itself.
        Intent intent = new Intent(fragment.context, AlbumActivity.class);
        fragment.startActivity(intent);

        fragment.popupWindow.dismiss();
        fragment.popupLayout.clearAnimation();
    }

    final PlanFragment01 fragment;
}
