/*
 * Builds the seller rows of SellerPager's list from PushSellerPartModel entries. Both the avatar
 * and the whole row open ServerDetailActivity for that seller through openSellerDetail, keyed by
 * its AccountSN.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.SellerPushViewModel.PushSellerPartModel;

import java.util.List;

public class SellerAdapter extends BaseListAdapter<PushSellerPartModel> {

	final SellerPager pager;

	public SellerAdapter(SellerPager pager, List<PushSellerPartModel> list,
			Context context) {
		super(list, context);
		this.pager = pager;
	}

	/**
	 * position indexes the adapter's current list, so it must still be valid when a click arrives.
	 */
	final void openSellerDetail(int position) {
		Intent intent = new Intent(context, ServerDetailActivity.class);
		intent.putExtra("accountSN",list.get(position).AccountSN);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new find_layout row and holder are built on every call; the convertView passed in is
		// replaced rather than reused.
		SellerViewHolder holder = new SellerViewHolder(pager);
		convertView = View.inflate(context,
				R.layout.find_layout, null);
		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.ivAvatar);
		holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
		holder.profileText = (TextView) convertView
				.findViewById(R.id.tvNote);
		
		holder.cateText = (TextView) convertView.findViewById(R.id.tvCateName);

		holder.nameText.setText(list.get(position).SellerName);
		holder.cateText.setText(list.get(position).CateXName);
		// A null Profile shows as an empty string; otherwise its text is trimmed.
		holder.profileText.setText(list.get(position).Profile == null ? ""
				: list.get(position).Profile.toString().trim());

		IVUtils.setPicture(holder.avatarView, list.get(position).ImageUrl);

		// 为每项添加点击事件
		holder.avatarView.setOnClickListener(new SellerAvatarClickListener(this, position));
		convertView.setOnClickListener(new SellerItemClickListener(this, position));

		return convertView;
	}

}
