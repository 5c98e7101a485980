/*
 * Lists every message of one conversation, reading the count and items from the conversation on
 * each call, so notifyDataSetChanged alone shows new messages and state changes. Sent and received
 * messages use different row layouts, and the view types keep recycled rows with the matching
 * layout.
 */
package com.sydedex.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.sydedex.utils.MessageFormatter;

/**
 * The messages of one conversation: own ones on the right with their delivered/read state, the
 * others on the left.
 */
public class MessageAdapter extends BaseAdapter {
	private final Context context;
	private final EMConversation conversation;
	private final String peerImageUrl;

	public MessageAdapter(Context context, EMConversation conversation, String peerImageUrl) {
		this.context = context;
		this.conversation = conversation;
		this.peerImageUrl = peerImageUrl;
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, so ListView only hands back a recycled view of the same layout; getView
		// inflates only when convertView is null and would otherwise reuse the wrong layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).direct == EMMessage.Direct.SEND ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		boolean sent = message.direct == EMMessage.Direct.SEND;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					sent ? R.layout.row_sent_message : R.layout.row_received_message, parent, false);
		}
		((TextView) convertView.findViewById(R.id.timestamp)).setText(DateFormat.format("yyyy-MM-dd HH:mm",
				message.getMsgTime()));
		((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(MessageFormatter.format(message, context));
		// A received message's own ImageUrl attribute wins, and peerImageUrl is the fallback; a
		// sent message uses the app's own picture.
		ImageLoader.getInstance().displayImage(sent ? RenvoViaApplication.getImageUrl()
				: message.getStringAttribute("ImageUrl", peerImageUrl),
				(ImageView) convertView.findViewById(R.id.iv_userhead));
		if (sent) {
			// Delivered shows only until the read receipt arrives, and then tv_ack replaces it, so
			// at most one of the two is visible.
			convertView.findViewById(R.id.tv_delivered).setVisibility(
					message.isDelivered && !message.isAcked ? View.VISIBLE : View.GONE);
			convertView.findViewById(R.id.tv_ack).setVisibility(message.isAcked ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}
}
