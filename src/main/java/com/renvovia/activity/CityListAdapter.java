/*
 * Feeds the activity's hotCities list to a list widget, one row per city, reusing the recycled row
 * view when one is supplied. Each row shows the first two characters of its city string. Each row
 * also gets a new click listener bound to that row's position on every getView call.
 */
package com.renvovia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovia.R;

class CityListAdapter extends BaseAdapter {
    final CityListActivity activity;

    CityListAdapter(final CityListActivity cla) {
        super();
        activity = cla;
    }

    @Override
    public int getCount() {
        return activity.hotCities.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.hotCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.city_list_item, null);
        }
        TextView hotCity = (TextView) convertView.findViewById(R.id.tv_name);

        // Every entry needs at least two characters, since substring(0, 2) throws on shorter
        // strings.
        hotCity.setText(activity.hotCities.get(position).substring(0, 2));
        hotCity.setOnClickListener(new CityItemClickListener(this, hotCity, position));
        return convertView;
    }
}
