/*
 * Renders three fixed message categories as rows, each with an icon, a title and an unread badge:
 * applications, invitations and broadcasts. Counts come from the activity's stampListModel and are
 * drawn through updateUnreadBadge, so the badges refresh each time the list is rebound.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

public class MessageTypeListAdapter extends BaseListAdapter<String> {
	/**
	 * Holds the holder of the most recently bound row. It is reassigned on every getView call, so
	 * it is meaningful only within one call.
	 */
	private MessageTypeViewHolder holder;
	final MyMessageActivity activity;

	public MessageTypeListAdapter(MyMessageActivity activity,List types,Context context) {
		super(types,context);
        this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			// A new row has its views looked up once and stored as its tag. A recycled row takes
			// them back from that tag.
			if (convertView == null)
			{
				holder = new MessageTypeViewHolder(this);

				convertView = LayoutInflater.from(context).inflate(R.layout.my_message_detail_list_item, null);
				holder.iconView = (ImageView) convertView.findViewById(R.id.civ_my_invite);
				holder.titleView = (TextView) convertView.findViewById(R.id.message_detail_type_tv);
				holder.countView = (TextView) convertView.findViewById(R.id.unread_msg_number_badge);
				convertView.setTag(holder);
			} else
			{
				holder = (MessageTypeViewHolder) convertView.getTag();

			}

			// Position picks the category. A position past 2 leaves the views as inflated or as
			// they were last bound.
			switch (position)
			{
			case 0:// 申请加入
				activity.updateUnreadBadge(activity.stampListModel.ApplyAmt,holder.countView);
				holder.iconView.setImageResource(R.drawable.apply_icon);
				holder.titleView.setText("申请加入");
				break;
			case 1:// 邀请我的
				activity.updateUnreadBadge(activity.stampListModel.InviteAmt,holder.countView );
				holder.iconView.setImageResource(R.drawable.invite_icon);
				holder.titleView.setText("邀请我的");

				break;
			case 2:// 广播
				activity.updateUnreadBadge(activity.stampListModel.NotifyAmt,holder.countView );
				holder.iconView.setImageResource(R.drawable.broadcast_icon);
				holder.titleView.setText("广播");
				break;
			}
		return convertView;
	}
}
