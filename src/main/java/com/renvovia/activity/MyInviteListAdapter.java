/*
 * Binds invitations from the activity's items list to rows with avatar, name, time and note, plus
 * agree, refuse and delete buttons. Each button gets a listener that carries the row position and
 * forwards to handleInvite with its own request code. The refuse listener also hides the row's
 * detail layout. Rows are recycled through InviteViewHolder.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.DateFormatUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.MsgInviteListViewModel.MsgInviteListPartModel;

import java.util.List;

class MyInviteListAdapter extends BaseListAdapter<MsgInviteListPartModel> {
    final MyInviteActivity activity;
	/**
	 * Holds the holder of the last bound row. It is reassigned on every getView call, so it is
	 * valid only within one call.
	 */
	private InviteViewHolder holder;

	public MyInviteListAdapter(MyInviteActivity activity,List invites,Context context) {
		super(invites,context);
        this.activity=activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			// Views are looked up once per inflated row and kept as its tag. Recycled rows take
			// them back from there.
			if (convertView == null)
			{
				holder = new InviteViewHolder(activity);
				convertView=LayoutInflater.from(context).inflate(R.layout.invite_items, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_invite_nickName);
				holder.noteView = (TextView) convertView.findViewById(R.id.tv_invite_detail);
				holder.imageView = (ImageView) convertView.findViewById(R.id.civ_my_invite);
				holder.timeView = (TextView) convertView.findViewById(R.id.tv_my_invite_time);
				holder.agreeButton = (Button) convertView.findViewById(R.id.bt_invite_agree);
				holder.refuseButton = (Button) convertView.findViewById(R.id.bt_invite_refuse);
				holder.deleteButton = (Button) convertView.findViewById(R.id.bt_invite_delete);
				convertView.setTag(holder);
			} else
			{
				holder = (InviteViewHolder) convertView.getTag();

			}
		
			/**
			 *拒绝时隐藏的布局
			 */
			LinearLayout deletelayout = (LinearLayout) convertView.findViewById(R.id.ll_my_invitr_detail);
			/**
			 * 头像的监听
			 */
			holder.imageView.setOnClickListener(new InviteAvatarClickListener(this,position));
			// Listeners are replaced on every bind, so a recycled row never acts on the position
			// it showed before.
			holder.agreeButton.setOnClickListener(new InviteAgreeClickListener(this,position));
			holder.refuseButton.setOnClickListener(new InviteRejectClickListener(this,position,deletelayout));
			holder.deleteButton.setOnClickListener(new InviteDeleteClickListener(this,position));
			IVUtils.setPicture(holder.imageView,activity.items.get(position).ImageUrl);
			holder.titleView.setText(activity.items.get(position).AliasName);
			String timeinfo = DateFormatUtils.formatDisplayTime(activity.items.get(position).CreateTime, "yyyy/MM/dd HH:mm:ss");
			holder.timeView.setText(timeinfo);
			holder.noteView.setText(activity.items.get(position).Note);
		return convertView;
	}

}
