/*
 * Sends back the tapped city's name and its code from cityCodes with result -100, then closes the
 * list.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvovia.view.citylistview.SortModel;

import java.io.Serializable;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final CityListActivity activity;

    CityListItemClickListener(final CityListActivity cla) {
        activity = cla;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // position indexes the activity's adapter, so the name comes from the list as currently
        // shown, after any filtering.
        String cityName = ((SortModel) activity.adapter.getItem(position)).getName();
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        // The cast selects the Serializable overload of putExtra for the value found under that
        // name.
        intent.putExtra("citySN", (Serializable) activity.cityCodes.get(cityName));

        activity.setResult(-100, intent);
        activity.finish();
    }
}
