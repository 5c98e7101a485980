/*
 * Fills review rows with the reviewer's avatar, name, time and text, plus a nested grid of review
 * images when there are any. Each bind creates a ReviewImageAdapter for the grid and a
 * ReviewCreaterClickListener on the avatar, which opens a profile screen chosen by the reviewer's
 * type.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.view.MyGridView;
import com.renvovia.viewmodel.GetSolorReviewsViewModel;

import java.util.List;

/**
 * 点评适配器
 * 
 * 
 */
class CustomerEvaluationAdapter extends
		BaseListAdapter<GetSolorReviewsViewModel.ReviewTextInforPartModel> {
	final CustomerEvaluationActivity activity;

	public CustomerEvaluationAdapter(CustomerEvaluationActivity activity,
			List list, Context context) {
		super(list, context);
		this.activity = activity;
	}

	/**
	 * Rows are reused through convertView without a holder, so every child view is looked up again
	 * on each bind.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.lv_sendcomment_s_item, null);
		}
		ImageView head = (ImageView) convertView
				.findViewById(R.id.lv_sendcomment_s_iv);

		TextView aliasName = (TextView) convertView
				.findViewById(R.id.lv_sendcomment_s_name);

		TextView timeTv = (TextView) convertView
				.findViewById(R.id.lv_sendcomment_s_time);
		TextView contentTv = (TextView) convertView
				.findViewById(R.id.lv_sendcomment_s_content);
		MyGridView myGridView = (MyGridView) convertView
				.findViewById(R.id.lv_sendcomment_s_l);
		IVUtils.setBitMap(head, list.get(position).ImageUrl, context);
		aliasName.setText(list.get(position).AliasName);
		timeTv.setText(list.get(position).CreateTime);

		contentTv.setText(list.get(position).RevContent);
		List<String> imagePaths = list.get(position).ReviewImages;
		// Visibility is set in both branches because a recycled row may still show the previous
		// review's grid; a null or empty image list hides it.
		if (imagePaths != null && imagePaths.size() > 0) {
			myGridView.setVisibility(View.VISIBLE);
			myGridView.setAdapter(new ReviewImageAdapter(activity, imagePaths,
					context));
		} else {
			myGridView.setVisibility(View.GONE);
		}

		// The listener keeps only the position and reads the list entry when clicked.
		head.setOnClickListener(new ReviewCreaterClickListener(this, position));
		return convertView;
	}

}
