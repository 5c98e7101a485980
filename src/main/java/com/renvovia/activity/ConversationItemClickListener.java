/*
 * Opens a chat screen for a tapped conversation. If the conversation belongs to the logged-in chat
 * user, it only shows a toast instead. Group and chat-room conversations pass their id as groupId
 * with chatType 2 or 3. One-to-one conversations pass the account, plus the avatar and alias taken
 * from ConversationAdapter's shared userInfo lists.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.sydedex.activity.ChatActivity;
import com.sydedex.adapter.ConversationAdapter;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;

class ConversationItemClickListener implements AdapterView.OnItemClickListener
{
	final MyMessageActivity activity;

	ConversationItemClickListener(MyMessageActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		String selfChatMessage = activity.getResources().getString(R.string.not_chat_with_yourself);
		// Row position p maps to adapter item p minus 1. The same offset indexes userInfo's
		// imageUrls and names below, so those lists must stay in the adapter's order.
		EMConversation conversation = activity.conversationAdapter.getItem(position - 1);
		String username = conversation.getUserName();
		if (username.equals(RenvoViaApplication.getInstance().getChatUserName()))
		{
			RenvoViaApplication.showToast(selfChatMessage);

		} else
		{
			// 进入聊天页面
			Intent intent = new Intent(activity, ChatActivity.class);
			intent.putExtra("chatFlag", true);
			if (conversation.isGroup())
			{
				if (conversation.getType() == EMConversationType.ChatRoom)
				{
					// chat room
					intent.putExtra("chatType", 3);
					intent.putExtra("groupId", username);
				} else
				{
					// group chat
					intent.putExtra("chatType", 2);
					intent.putExtra("groupId", username);
				}

			} else
			{
				intent.putExtra("accountSN",username);
				intent.putExtra("ImageUrl", ConversationAdapter.userInfo.imageUrls.get(position - 1));
				intent.putExtra("aliasName", ConversationAdapter.userInfo.names.get(position - 1));

			}

			activity.startActivity(intent);

		}
	}
}
