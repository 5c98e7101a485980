/*
 * Binds a list of strings to about_update rows for MyAboutRenvoviaActivity, one string per row,
 * each shown in the row's update_text.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

/**
 * 更新日志适配器
 */
public class AboutItemAdapter extends BaseListAdapter<String> {
    final MyAboutRenvoviaActivity activity;

    public AboutItemAdapter(final MyAboutRenvoviaActivity activity, final List<String> list, final Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated, and a recycled row is reused as it is; the text is
        // set on every call, so the old row's content is always overwritten.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.about_update, null);
        }
        TextView updateText = (TextView) convertView.findViewById(R.id.update_text);
        updateText.setText(list.get(position));
        return convertView;
    }
}
