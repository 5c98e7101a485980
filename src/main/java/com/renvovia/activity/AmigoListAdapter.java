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

	final PersonnelManageActivity owner;

	public AmigoListAdapter(PersonnelManageActivity personnelManageActivity, List paramList,
			Context paramContext) {
		super(paramList, paramContext);
		owner = personnelManageActivity;
	}

	/**
	 * Inflates a new row on every call. Name and group text come from AliasName and SignNote at
	 * that position.
	 */
	@Override
	public View getView(final int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		paramView = View.inflate(this.context, R.layout.item_personnel, null);

		ImageView localImageView = (ImageView) paramView
				.findViewById(R.id.iv_img_small);
		IVUtils.setBitMap(localImageView,
				this.list.get(paramInt).ImageUrl, this.context);

		// Only the avatar opens a profile screen; this adapter handles no other tap on the row.
		localImageView.setOnClickListener(new AmigoClickListener(this, paramInt));

		((TextView) paramView.findViewById(R.id.tv_name))
				.setText(this.list
						.get(paramInt).AliasName);

		((TextView) paramView.findViewById(R.id.tv_group))
				.setText(this.list
						.get(paramInt).SignNote);
		return paramView;
	}
}
