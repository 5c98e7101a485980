/*
 * Binds each CaseInforPartModel row of SolorDetailActivity's case list into an item view and
 * attaches a CaseItemClickListener for that position. The row's views are stored in fields on the
 * activity rather than in locals, so after each bind those fields point at the views of whichever
 * row was bound last.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseInforPartModel;

import java.util.List;

class CaseListAdapter extends BaseListAdapter<CaseInforPartModel> {
	
	final SolorDetailActivity activity;

	public CaseListAdapter(SolorDetailActivity solordetailactivity, List list, Context context) {
		super(list, context);
		activity = solordetailactivity;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// A recycled view is reused as it is; only a null convertView is inflated.
		View view1 = view;
		if (view == null)
			view1 = View.inflate(context, R.layout.item_server_detail_listview, null);
		activity.categoryView = (TextView) view1.findViewById(R.id.tv_case_title);
		activity.scoreView = (TextView) view1.findViewById(R.id.tv_case_profile);
		activity.avatarHeaderView = (ImageView) view1.findViewById(R.id.iv_case_icon);
		activity.categoryView.setText(list.get(i).CaseTitle);
		activity.scoreView.setText(list.get(i).Note);
		// An empty ImageUrl skips loading and clears the image view.
		if (!StringUtils.isEmpty(list.get(i).ImageUrl))
			IVUtils.setPicture(activity.avatarHeaderView, list.get(i).ImageUrl);
		else
			activity.avatarHeaderView.setImageDrawable(null);
		// A new listener is made on every bind so it captures the current i, which matters when a
		// recycled view is reused for another row.
		view1.setOnClickListener(new CaseItemClickListener(this, i));
		// Computed on every bind, but only applied below when the last row is bound.
		int dip2px = DensityUtils.dip2px(context, 50F);
		// Bottom padding is set only when the last row binds. It is zero if accountSN equals
		// getAccountSN(), otherwise 50dp.
		if (i == list.size() - 1)
			if (activity.accountSN == RenvoViaApplication.getAccountSN())
				activity.listView.setPadding(0, 0, 0, 0);
			else
				activity.listView.setPadding(0, 0, 0, dip2px);
		return view1;
	}
}
