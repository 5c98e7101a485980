/*
 * Builds RecommendPager's list rows from PushSolorPartModel entries. Each row shows the alias,
 * category, A2Name, signature and fan count, an avatar loaded through IVUtils.setBitMap and an
 * optional badge. Tapping a row starts SolorDetailActivity with that entry's AccountSN through
 * openSolorDetail.
 */
package com.renvovia.pager;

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
import com.renvovia.viewmodel.SolorPushViewModel.PushSolorPartModel;

import java.util.List;

public class SolorAdapter extends BaseListAdapter<PushSolorPartModel> {

	final RecommendPager pager;

	public SolorAdapter(RecommendPager pager, List<PushSolorPartModel> list,
			Context context) {
		super(list, context);
		this.pager = pager;
	}

	final void openSolorDetail(int position) {
		Intent intent = new Intent(context, SolorDetailActivity.class);
		intent.putExtra("accountSN", list.get(position).AccountSN);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh find_layout row with a new holder; the convertView passed in
		// is replaced, not reused.
		SolorViewHolder holder = new SolorViewHolder(pager);

		convertView = View.inflate(context, R.layout.find_layout, null);
		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.ivAvatar);
		holder.badgeView = (ImageView) convertView
				.findViewById(R.id.ivAvatar_badge);
		holder.nameText = (TextView) convertView.findViewById(R.id.tvName);
		holder.noteText = (TextView) convertView.findViewById(R.id.tvNote);
		holder.a2NameText = (TextView) convertView.findViewById(R.id.tvA2Name);
		holder.cateNameText = (TextView) convertView
				.findViewById(R.id.tvCateName);
		holder.fansText = (TextView) convertView.findViewById(R.id.tvFans);
		holder.fansLabelText = (TextView) convertView
				.findViewById(R.id.tvFans_label);

		holder.nameText.setText(list.get(position).AliasName);
		holder.cateNameText.setText(list.get(position).CateXName);
		holder.a2NameText.setText(list.get(position).A2Name);
		holder.noteText.setText(list.get(position).SignNote);
		// The fan views are switched to visible explicitly for these rows.
		holder.fansText.setVisibility(View.VISIBLE);
		holder.fansLabelText.setVisibility(View.VISIBLE);
		// Concatenating with an empty string passes setText a String, so the number is displayed
		// as text.
		holder.fansText.setText(list.get(position).FansAmt + "");
		IVUtils.setBitMap(holder.avatarView, list.get(position).ImageUrl,
				context);
		// 动态设置头像标记
		if (list.get(position).isVIP==2)
			holder.badgeView
					.setBackgroundResource(R.drawable.headportrait_crown);
		else if (list.get(position).isStart==2)
			holder.badgeView.setBackgroundResource(R.drawable.headportrait_star);

		// 为每项添加点击事件
		convertView.setOnClickListener(new SolorItemClickListener(this,
				position));

		return convertView;
	}

}
