/*
 * Builds a fan row showing the alias, note and avatar of the activity's item at that position. The
 * row gets a click listener that opens the account.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;

import java.util.List;

class MyFansListAdapter extends BaseListAdapter<AmigoAmigoDetailPartModel>{
    final MyFansActivity activity;


	public MyFansListAdapter(MyFansActivity activity,List barList,Context context) {
		super(barList,context);
        this.activity=activity;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		// A fresh view is inflated on every call and convertView is never reused, so no holder or
		// tag is needed.
		View view = View.inflate(activity, R.layout.myfans_items, null);

		TextView aliasNameTv = (TextView) view.findViewById(R.id.tv_my_fans_name);
		TextView noteTv = (TextView) view.findViewById(R.id.tv_my_fans_detail);
		ImageView headImage = (ImageView) view.findViewById(R.id.civ_my_fans);
		view.setOnClickListener(new MyFansItemClickListener(this,position));
		// Rows are read from the activity's items list, which must hold at least position plus one
		// entries.
		aliasNameTv.setText(activity.items.get(position).getAliasName());
		noteTv.setText(activity.items.get(position).getNote());
		
		// A null ImageUrl shows the bundled default head image. Any other value is loaded through
		// IVUtils.
		if (activity.items.get(position).ImageUrl == null)
		{
			headImage.setImageResource(R.drawable.default_head_image);
		} else
		{
			IVUtils.setBitMap(headImage, activity.items.get(position).ImageUrl,activity);
		}
		return view;
	}
}
