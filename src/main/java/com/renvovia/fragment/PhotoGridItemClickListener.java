/*
 * Handles taps in the photo grid. The keyboard is hidden first, then the tap either shows the
 * add-photo popup or opens GalleryActivity on the tapped photo.
 */
package com.renvovia.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.tool.PhoneUtils;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    PhotoGridItemClickListener(PlanFragment01 host) {
        this.fragment = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 隐藏键盘
        PhoneUtils.hideInputMethod(fragment.inputView);

        // The grid has one cell per selected bitmap plus a trailing add cell, so with three photos
        // position 3 is the add cell and brings up the popup at the bottom.
        if (position == Bimp.tempSelectBitmap.size()) {

            fragment.popupWindow.showAtLocation(fragment.parentView, Gravity.BOTTOM, 0, 0);

        } else {
            Intent intent = new Intent(fragment.getActivity(), GalleryActivity.class);
            // The extra named position is the fixed string "1"; the tapped index travels in ID.
            intent.putExtra("position", "1");
            intent.putExtra("ID", position);

            fragment.startActivity(intent);
        }
    }

    final PlanFragment01 fragment;
}
