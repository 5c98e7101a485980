/*
 * Binds one row per comment: the commenter's avatar, name, time and text, plus a line for the talk
 * it belongs to. The count view is hidden and the talk line shown on every bind. Tapping the reply
 * area opens MyReplyActivity for a result; a tap elsewhere on the row opens the talk's comments.
 * Both paths store their intent in the activity's nextIntent.
 */
package com.renvovia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.viewmodel.WeiboCentListViewModel.WeiboCentUntPartModel;

import java.util.List;

/** Comments on my talks: the comment, the talk it is on; reply opens MyReplyActivity. */
class WeiboCentAdapter extends BaseListAdapter<WeiboCentUntPartModel> {
	final MyReviewActivity activity;

	WeiboCentAdapter(MyReviewActivity activity, List<WeiboCentUntPartModel> cents, Context context) {
		super(cents, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_weibo_comment, null);
		}
		final WeiboCentUntPartModel cent = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.lv_sendcomment_s_iv);
		// The default avatar is set first, so a recycled row does not keep the previous
		// commenter's picture while the new one loads.
		avatar.setImageResource(R.drawable.default_avatar1);
		IVUtils.setBitMap(avatar, cent.CentImageUrl, activity);
		((TextView) convertView.findViewById(R.id.lv_sendcomment_s_name)).setText(cent.CentAliasName);
		((TextView) convertView.findViewById(R.id.lv_sendcomment_s_time)).setText(cent.CentCreateTime);
		((TextView) convertView.findViewById(R.id.lv_sendcomment_s_content)).setText(cent.CentTextNote);
		convertView.findViewById(R.id.tv_comment_count).setVisibility(View.GONE);
		TextView talk = (TextView) convertView.findViewById(R.id.itemcomment);
		talk.setVisibility(View.VISIBLE);
		// A talk by alias A with text Hi shows as @A: Hi.
		talk.setText("@" + cent.TalkAliasName + ": " + cent.TalkTextNote);
		convertView.findViewById(R.id.lv_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extras name the commenter as the one answered (At2SN, AtNote, AccountType)
				// and pass this comment's SN as ParentSN, along with the talk's SN and alias.
				activity.nextIntent = new Intent(activity, MyReplyActivity.class);
				activity.nextIntent.putExtra("TalkSN", cent.TalkSN);
				activity.nextIntent.putExtra("TalkAliasName", cent.TalkAliasName);
				activity.nextIntent.putExtra("At2SN", cent.CentAccountSN);
				activity.nextIntent.putExtra("AtNote", cent.CentAliasName);
				activity.nextIntent.putExtra("AccountType", cent.CentAccountType);
				activity.nextIntent.putExtra("ParentSN", cent.CentSN);
				// Started for a result with request code 0, so the activity receives the reply
				// screen's result when it closes.
				activity.startActivityForResult(activity.nextIntent, 0);
			}
		});
		// A tap on the reply area is handled by that view's own listener, so this row-wide
		// listener only gets taps outside it.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.nextIntent = new Intent(activity, CommentActivity.class);
				activity.nextIntent.putExtra("talkSN", cent.TalkSN);
				activity.nextIntent.putExtra("title", cent.TalkAliasName);
				activity.startActivity(activity.nextIntent);
			}
		});
		return convertView;
	}
}
