/*
 * Lists the sellers of a plan in progress, one list_item_server row each, showing name, category,
 * profile text and avatar. Tapping either the avatar or the whole row goes through openDetail,
 * which opens ServerDetailActivity for that row's AccountSN. Both listeners call openDetail with
 * the row position they were built with.
 */
package com.renvovia.fragment;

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
import com.renvovia.viewmodel.PlotPushListViewModel;

import java.util.List;

//计划进行中 商家adapter
public class PlanSellerAdapter extends BaseListAdapter<PlotPushListViewModel.PlotPushSellerPartModel> {

	/**
	 * These view fields are looked up again on every bind, so they only ever refer to the row
	 * bound last.
	 */
	private TextView nameView;
	private TextView categoryView;
	private TextView profileView;
	private ImageView avatarView;

	/**
	 * The list is raw, and its elements are read as PlotPushSellerPartModel.
	 */
	public PlanSellerAdapter(PlanFragment02 fragment,
			List list, Context context) {
		super(list, context);
		this.fragment = fragment;
	}
	
	final PlanFragment02 fragment;

	final void openDetail(int position) {
		Intent intent = new Intent(context, ServerDetailActivity.class);
		intent.putExtra("accountSN", list.get(position).AccountSN);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View conView, ViewGroup parentView) {
		View view = conView;
		// A recycled row view is reused as it is. Its listeners are replaced on every bind, so
		// each tap uses the current position.
		if (view == null) {
			view = View.inflate(context, R.layout.list_item_server, null);
		}
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		profileView = (TextView) view.findViewById(R.id.tv_status);
		categoryView = (TextView) view.findViewById(R.id.tv_category);
		nameView.setText(list.get(position).SellerName);
		categoryView.setText(list.get(position).CateXName);
		// A null Profile shows as an empty string. Otherwise its text is trimmed of surrounding
		// whitespace.
		profileView.setText(list.get(position).Profile == null ? ""
				: (list.get(position).Profile).toString().trim());
		IVUtils.setPicture(avatarView, list.get(position).ImageUrl);
		avatarView.setOnClickListener(new SellerAvatarClickListener(this,
				position));
		view.setOnClickListener(new SellerRowClickListener(this, position));
		return view;
	}
}
