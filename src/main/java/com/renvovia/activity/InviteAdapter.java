/*
 * Binds friends to invite rows with an avatar, a name and a checkbox. Checked state lives in the
 * activity's checkedStates array, not in the views. Because of that, a recycled row always shows
 * the state of the friend it now displays, and the click listener writes to the same slot that
 * getView reads.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;

import java.util.List;

class InviteAdapter extends
		BaseListAdapter<AmigoAmigoDetailPartModel> {

	final InviteActivity activity;

	public InviteAdapter(InviteActivity parentActivity, List list,
			Context context) {
		super(list, context);

		// checkedStates is sized from the list here, which then holds every friend. getView indexes
		// it by the friend's place in allAmigos, so a search does not move a friend's state.
		this.activity = parentActivity ;
		
		// 用于记录哪些被选中
		this.activity.checkedStates = new boolean[list.size()];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_friend_invite,
					null);
		}

		ImageView avatarView = (ImageView) convertView
				.findViewById(R.id.img_friend_avatar);
		TextView nameView = (TextView) convertView
				.findViewById(R.id.text_friend_name);
		CheckBox checkBox = (CheckBox) convertView
				.findViewById(R.id.item_picked);

		// indexOf matches by the model's equals. The index it finds, not the row position, is both
		// read here and passed to the click listener.
		int index = this.activity.allAmigos.indexOf(list.get(position));
		checkBox.setChecked(this.activity.checkedStates[index]);

		nameView.setText(list.get(position).AliasName);

		// An empty URL first sets the default portrait, but setBitMap below is still called for
		// every row.
		if (StringUtils.isEmpty(list.get(position).ImageUrl)) {
			avatarView.setImageResource(R.drawable.default_portrait_female);
		}

		IVUtils.setBitMap(avatarView, list.get(position).ImageUrl,context);

		convertView.setOnClickListener(new InviteCheckClickListener(this,checkBox,index));

		return convertView;
	}

}
