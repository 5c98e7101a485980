/*
 * Binds plan search results to rows with an image and a title, and sets each row's mode by
 * IsJoined. Rows with IsJoined 2 open the plan on a row tap. All other rows get an apply button on
 * the state label instead. Because rows are recycled, every bind resets both listeners and both
 * clickable flags.
 */
package com.renvovia.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PlotSearchViewModel.PlotSearchPartModel;

import java.util.List;

public class PlotSearchListAdapter extends BaseListAdapter<PlotSearchPartModel> {
    final MyJoinedWeddingActivity activity;

	public PlotSearchListAdapter(MyJoinedWeddingActivity activity,List searchWedding,Context context) {
		super(searchWedding,context);
        this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.my_joined_wedding_items, null);
		}
		ImageView iconImageView = (ImageView) convertView.findViewById(R.id.iv_joined_wedding_image);
		TextView nameTv = (TextView) convertView.findViewById(R.id.tv_joined_wedding_item_name);
		TextView situationTv = (TextView) convertView.findViewById(R.id.tv_joined_wedding_item_state);
		IVUtils.setBitMap(iconImageView, list.get(position).ImageUrl, context);
		nameTv.setText(list.get(position).PlotTitle);
		// Value 1 gets the qrcode button shape. Every other value, 2 included, gets the add button
		// shape.
		if (list.get(position).IsJoined == 1)
		{
			situationTv.setBackgroundResource(R.drawable.qrcode_bt_shape);
		} else
		{
			situationTv.setBackgroundResource(R.drawable.search_add_bt_shape);
		}
		// Clearing the text stops an applied label, written by PlotApplyClickListener on a
		// recycled row, from carrying over.
		situationTv.setText("");
		if (list.get(position).IsJoined == 2)
		{
			situationTv.setTextColor(Color.parseColor("#000000"));
			situationTv.setOnClickListener(null);
			// setOnClickListener makes a view clickable even when given null, so
			// setClickable(false) must come after it here and for the row below.
			situationTv.setClickable(false);
			convertView.setOnClickListener(new PlotSearchItemClickListener(this,position));
		} else
		{
			situationTv.setTextColor(Color.parseColor("#ffffff"));
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
			situationTv.setOnClickListener(new PlotApplyClickListener(this,position,situationTv));
		}

		return convertView;
	}
	
}
