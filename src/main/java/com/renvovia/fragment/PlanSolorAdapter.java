/*
 * Lists the observers of a plan in progress in the same list_item_server rows that seller rows
 * use, adding the fan count and its label. Each row shows alias, category, A2Name and sign note.
 * Tapping the row calls openDetail, which opens SolorDetailActivity for that row's AccountSN.
 * Unlike the seller list, the avatar has no listener of its own.
 */
package com.renvovia.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.PlotPushListViewModel;

import java.util.List;

public class PlanSolorAdapter extends BaseListAdapter<PlotPushListViewModel.PlotPushSolorPartModel> {
	private TextView aliasView;
	private TextView signView;
	private TextView a2View;
	private TextView fansView;
	private TextView fansLabelView;
	private TextView cateView;
	private ImageView avatarView;
	final PlanFragment02 fragment;

	//计划进行中的观察
	public PlanSolorAdapter(PlanFragment02 fragment,
			List list, Context context) {
		super(list, context);
		this.fragment = fragment;
	}

	final void openDetail(int position) {
		Intent intent = new Intent(context, SolorDetailActivity.class);
		intent.putExtra("accountSN", list.get(position).AccountSN);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View conView, ViewGroup parentView) {
		View view = conView;
		if (view == null) {
			view = View.inflate(context, R.layout.list_item_server, null);
		}
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		aliasView = (TextView) view.findViewById(R.id.tv_name);
		signView = (TextView) view.findViewById(R.id.tv_status);
		a2View = (TextView) view.findViewById(R.id.tv_a2);
		cateView = (TextView) view.findViewById(R.id.tv_category);
		fansLabelView = (TextView) view.findViewById(R.id.tv_fans_label);
		fansView = (TextView) view.findViewById(R.id.tv_fans_count);
		// Both fan views are set visible on every bind, so these rows always show the count
		// whatever the layout's default visibility is.
		fansView.setVisibility(View.VISIBLE);
		fansLabelView.setVisibility(View.VISIBLE);
		// The int is turned into its text first, for example FansAmt 25 becomes "25", because
		// passing an int to setText would make Android treat it as a string resource id.
		fansView.setText(new StringBuilder(String.valueOf(list.get(position).FansAmt)).toString());
		aliasView.setText(list.get(position).AliasName);
		cateView.setText(list.get(position).CateXName);
		a2View.setText(list.get(position).A2Name);
		signView.setText(list.get(position).SignNote);
		IVUtils.setBitMap(avatarView, list.get(position).ImageUrl, context);
		// Only the row gets a listener. Because a recycled view has its listener replaced here,
		// the tap always uses the current position.
		view.setOnClickListener(new SolorRowClickListener(this, position));
		return view;
	}
}
