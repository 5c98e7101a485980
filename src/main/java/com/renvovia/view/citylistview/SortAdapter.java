/*
 * Feeds SortModel rows to a list and maps sections to positions. A section is the character code
 * of a row's first sort letter. getView shows the letter header only on the first row of its
 * section, which getPositionForSection finds by scanning from the top.
 */
package com.renvovia.view.citylistview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/** Names in sections; the first row of each section shows its letter above the name. */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List<SortModel> list;
	private final Context context;

	public SortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		this.list = list;
	}

	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows built here are a vertical LinearLayout holding the header and then the name, and a
	 * recycled view passed in is assumed to be one of these.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			TextView letter = new TextView(context);
			letter.setBackgroundColor(Color.LTGRAY);
			letter.setPadding(20, 5, 20, 5);
			TextView name = new TextView(context);
			name.setPadding(20, 20, 20, 20);
			row.addView(letter);
			row.addView(name);
		}
		SortModel model = list.get(position);
		TextView letter = (TextView) row.getChildAt(0);
		int section = getSectionForPosition(position);
		// Visibility and text are set on every bind because a recycled row keeps the last row's
		// state. Example: with letters A, A, B, row 1 has section 65, whose first row is 0, so its
		// header is hidden.
		letter.setVisibility(position == getPositionForSection(section) ? View.VISIBLE : View.GONE);
		letter.setText(model.getSortLetters());
		((TextView) row.getChildAt(1)).setText(model.getName());
		return row;
	}

	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section)
				return i;
		}
		return -1;
	}

	public Object[] getSections() {
		return null;
	}
}
