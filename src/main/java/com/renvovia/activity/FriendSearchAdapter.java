/*
 * Binds friend search results to rows showing alias, note and avatar. Each row gets a
 * FriendChatClickListener with its position, so a click opens a chat with that friend.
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

class FriendSearchAdapter extends
		BaseListAdapter<AmigoAmigoDetailPartModel> {

	final FriendSearchActivity activity;

	public FriendSearchAdapter(FriendSearchActivity parentActivity,
			List list, Context context) {
		super(list, context);
		this.activity = parentActivity;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never reused. View.inflate is
		// static, so the passed reference is not dereferenced.
		convertView = convertView.inflate(context,
				R.layout.item_colleague_list, null);

		TextView aliasView = (TextView) convertView
				.findViewById(R.id.text_colleague_nick);
		TextView noteView = (TextView) convertView
				.findViewById(R.id.text_colleague_mark);

		ImageView avatarView = (ImageView) convertView
				.findViewById(R.id.img_colleague_avatar);

		aliasView.setText(list.get(position).getAliasName());
		noteView.setText(list.get(position).getNote());

		// Only a null URL falls back to the default portrait; an empty string still goes to
		// IVUtils.setBitMap.
		if (list.get(position).ImageUrl == null) {
			avatarView.setImageResource(R.drawable.default_portrait_female);
		} else {
			IVUtils.setBitMap(avatarView, list.get(position).ImageUrl,context);
		}

		convertView.setOnClickListener(new FriendChatClickListener(this,position));

		return convertView;
	}
}
