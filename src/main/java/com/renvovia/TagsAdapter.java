/*
 * Lists hot keywords as text rows; tapping a row's text copies its Keyword into the activity's
 * search box.
 */
package com.renvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.viewmodel.AssemTagsListViewModel.AssemTagsPartModel;

import java.util.List;

/** Hot search words; a tap puts the word into the search box. */
class TagsAdapter extends BaseListAdapter<AssemTagsPartModel> {
	final SearchActivity activity;

	TagsAdapter(SearchActivity activity, List<AssemTagsPartModel> tags, Context context) {
		super(tags, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_text_row, null);
		}
		((TextView) convertView.findViewById(R.id.item_text)).setText(list.get(position).Keyword);
		// A new listener is attached on every getView call, replacing the one on a recycled row,
		// so a tap always belongs to the row's current position.
		convertView.findViewById(R.id.item_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyword is read from list at click time, so if the list changed after
				// binding, the tap uses whatever is now at that index.
				activity.keywordEdit.setText(list.get(position).Keyword);
			}
		});
		return convertView;
	}
}
