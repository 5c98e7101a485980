/*
 * Shows the activity's version notes as about_version_item rows. The first row also shows a status
 * text, either the latest-version message or the version title, and every other row hides it.
 * Recycled rows are reused, so visibility is set again on each call.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

/**
 * 最新版说明适配器
 */
public class VersionItemAdapter extends BaseListAdapter<String> {
    final MyAboutRenvoviaActivity activity;

    public VersionItemAdapter(final MyAboutRenvoviaActivity activity, final List<String> list, final Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.about_version_item, null);
        }
        TextView titleText = (TextView) convertView.findViewById(R.id.title);
        TextView statusText = (TextView) convertView.findViewById(R.id.status);
        // Only position 0 carries the status, whatever string the list holds there.
        if (position == 0) {// 版本号
            statusText.setVisibility(View.VISIBLE);
            // Shows the latest-version text when getVersionTitle() is null or equals the version
            // name; otherwise shows getVersionTitle() itself.
            if (RenvoViaApplication.getVersionName().equals(RenvoViaApplication.getVersionTitle()) || RenvoViaApplication.getVersionTitle() == null) {
                statusText.setText("已是最新版本");
            } else {
                statusText.setText(RenvoViaApplication.getVersionTitle());
            }
        } else {
            // INVISIBLE still keeps the view's space in the layout; setting it on every call also
            // hides a status left on a recycled view that was last bound as position 0.
            statusText.setVisibility(View.INVISIBLE);
        }
        titleText.setText(list.get(position));
        return convertView;
    }
}
