/*
 * Fills rows built from custom_textview with strings from the list, one row per entry, for the
 * welcome screen; a recycled row is reused and only its tv_item_upgrade text is replaced.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

public class WelcomeStringAdapter extends BaseListAdapter<String> {

	public WelcomeStringAdapter(WelcomeActivity activity, List<String> lists, Context context) {
		super(lists, context);
		this.activity = activity;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View view = arg1;
		if (arg1 == null) {
			view = View.inflate(context, R.layout.custom_textview, null);
		}
		TextView title = (TextView) view.findViewById(R.id.tv_item_upgrade);
		title.setText(list.get(arg0));
		return view;
	}

final WelcomeActivity activity;
}
