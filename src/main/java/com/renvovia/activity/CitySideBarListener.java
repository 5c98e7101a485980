/*
 * Scrolls the city list to the first entry for the touched side-bar letter. A lookup result of -1
 * means no entry matches, and the list stays put.
 */
package com.renvovia.activity;

import com.renvovia.view.citylistview.SideBar;

class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final CityListActivity activity;

    CitySideBarListener(final CityListActivity cla) {
        this.activity = cla;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = activity.adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            activity.listView.setSelection(position);
        }

    }
}
