/*
 * Supplies the grid cells for one review's photos, showing each image path in a cell through
 * IVUtils.setPicture.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;

import java.util.List;

class ReviewImageAdapter extends BaseListAdapter<String> {

	final CustomerEvaluationActivity activity;

	public ReviewImageAdapter(CustomerEvaluationActivity activity, List list,
			Context context) {
		super(list, context);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when no recycled one is offered; the picture is set on every
		// bind, so a reused cell gets this position's path.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.lv_comment_item, null);
		}
		ImageView head = (ImageView) convertView
				.findViewById(R.id.lv_comment_iv);
		IVUtils.setPicture(head, list.get(position));
		return convertView;
	}

}
