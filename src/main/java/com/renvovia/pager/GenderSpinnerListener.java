/*
 * Records the gender spinner choice on the owning MarriageRegisterPager.
 */
package com.renvovia.pager;

import android.view.View;
import android.widget.AdapterView;

import com.renvovia.base.BaseOnItemSelectedListener;

class GenderSpinnerListener extends BaseOnItemSelectedListener {
    final MarriageRegisterPager owner;

    GenderSpinnerListener(MarriageRegisterPager owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // An ArrayAdapter's row id equals its position, so the three rows give 1, 2 or 3,
        // replacing the -1 that means nothing chosen.
        owner.gender = (int) id + 1;
    }
}
