/*
 * Fills the personnel list: each row shows a friend's avatar, alias and sign note from the list
 * held by BaseListAdapter. The avatar gets its own AmigoClickListener, which reads back this
 * adapter's list, context and owner fields, so those must stay visible within the package.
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
import com.renvovia.viewmodel.PlotAmigoListViewModel;

import java.util.List;

/**
 * 人员管理数据情况
 * 
 * 
 */
public class AmigoListAdapter extends
		BaseListAdapter<PlotAmigoListViewModel.PlotAmigoPartModel> {

	/**
	 * Activity that AmigoClickListener uses to start detail screens.
	 */
	final PersonnelManageActivity owner;

	public AmigoListAdapter(PersonnelManageActivity personnelManageActivity, List amigos,
			Context context) {
		super(amigos, context);
		owner = personnelManageActivity;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is not reused.
		convertView = View.inflate(this.context, R.layout.item_personnel, null);

		ImageView avatarView = (ImageView) convertView
				.findViewById(R.id.iv_img_small);
		IVUtils.setBitMap(avatarView,
				this.list.get(position).ImageUrl, this.context);

		avatarView.setOnClickListener(new AmigoClickListener(this, position));

		((TextView) convertView.findViewById(R.id.tv_name))
				.setText(this.list
						.get(position).AliasName);

		((TextView) convertView.findViewById(R.id.tv_group))
				.setText(this.list
						.get(position).SignNote);
		return convertView;
	}
}
