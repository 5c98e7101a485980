/*
 * Base for list adapters that keeps a public List and Context for subclasses to read in getView.
 * getCount treats a null list as empty, and each row's id is simply its position.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	public List<T> list;
	public Context context;

	public BaseListAdapter(List<T> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
