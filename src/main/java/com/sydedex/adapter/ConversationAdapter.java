/*
 * Fills the conversation list rows. getView takes the peer's name and picture from the shared
 * cache, working them out once per user name from received messages or from a person-detail
 * request. It formats the last message once through MessageFormatter. It also records each row's
 * name and picture in userInfo by position for whoever opens the chat. Both static objects outlive
 * the adapter and are emptied only by outside code.
 */
package com.sydedex.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.PersonDetailFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PersonDetailViewModel;
import com.sydedex.utils.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表: one row per conversation with the peer's name and picture, the last message, its time
 * and the unread count. The peer's name and picture come from the messages it sent, or from its
 * person detail while it has sent none.
 */
public class ConversationAdapter extends ArrayAdapter<EMConversation> {
	/** Row texts per conversation, kept until the list changes (cleared by MyMessageActivity). */
	public static final Cache cache = new Cache();
	/** The peer's name and picture of each row, in row order, for opening its chat. */
	public static final UserInfo userInfo = new UserInfo();

	public static class Cache {
		public final Map<String, String> messages = new HashMap<String, String>();
		/**
		 * Per user name, a two-element array: [0] the displayed name, [1] the picture URL or null.
		 */
		public final Map<String, String[]> conversations = new HashMap<String, String[]>();
	}

	public static class UserInfo {
		public final List<String> names = new ArrayList<String>();
		public final List<String> imageUrls = new ArrayList<String>();
	}

	public ConversationAdapter(Context context, int resource, List<EMConversation> conversations) {
		super(context, resource, conversations);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
		}
		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		String[] peer = cache.conversations.get(username);
		if (peer == null) {
			peer = new String[] { username, null };
			// Loops over a copy of the message list. Each received message that carries the
			// attributes overwrites the earlier values, so the newest one wins. A message without
			// them keeps what was there.
			for (EMMessage message : new ArrayList<EMMessage>(conversation.getAllMessages())) {
				if (message.direct == EMMessage.Direct.RECEIVE) {
					peer[0] = message.getStringAttribute("aliasName", peer[0]);
					peer[1] = message.getStringAttribute("ImageUrl", peer[1]);
				}
			}
			// If the row still shows the bare user name, no received message named the peer;
			// groups are never looked up.
			if (!conversation.isGroup() && peer[0].equals(username)) {
				requestPeer(username, peer);
			}
			// Stored at once, before any answer, so the request goes out only once per user name
			// while the cache lives; the answer later fills this same array.
			cache.conversations.put(username, peer);
		}
		EMMessage last = conversation.getLastMessage();
		String text = cache.messages.get(username);
		// The cached text is kept even when a newer message arrives, until the cache is cleared.
		if (text == null) {
			text = MessageFormatter.format(last, getContext());
			cache.messages.put(username, text);
		}
		// Pads both lists with nulls up to position: at position 3 with size 1, three nulls are
		// added and then index 3 is set.
		while (userInfo.names.size() <= position) {
			userInfo.names.add(null);
			userInfo.imageUrls.add(null);
		}
		userInfo.names.set(position, peer[0]);
		userInfo.imageUrls.set(position, peer[1]);

		((TextView) convertView.findViewById(R.id.name)).setText(peer[0]);
		((TextView) convertView.findViewById(R.id.message)).setText(text);
		((TextView) convertView.findViewById(R.id.time)).setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
		TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
		int count = conversation.getUnreadMsgCount();
		unread.setText(String.valueOf(count));
		// INVISIBLE keeps the badge's space, so the row layout does not shift.
		unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		ImageLoader.getInstance().displayImage(peer[1], (ImageView) convertView.findViewById(R.id.avatar));
		return convertView;
	}

	/** A peer who has not written yet is named, and pictured, from the person detail the server gives. */
	private void requestPeer(String username, final String[] peer) {
		PersonDetailFormModel formModel = new PersonDetailFormModel();
		// The user name must be a numeric account number, or parseInt throws.
		formModel.setAccountSN(Integer.parseInt(username));
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		BaseRequest.httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel), new BaseRequest.MyBaseCallBack() {
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				PersonDetailViewModel detail = ParserJsonUtils.parserJson2(ParserJsonUtils.parserJson(response.result),
						PersonDetailViewModel.class);
				if (detail != null && detail.Person != null) {
					// Writes into the array the cache holds, so the next getView shows the
					// server's name and picture; on failure the row keeps the user name and no
					// picture.
					peer[0] = detail.Person.AliasName;
					peer[1] = detail.Person.ImageUrl;
					notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
			}
		});
	}
}
