/*
 * Runs on the UI thread after contacts are deleted. If a chat with a removed user is open, it
 * shows a toast and closes that chat. It then refreshes the conversation list or the unread count,
 * depending on the listener's page tag.
 */
package com.sydedex.listener;

import android.widget.Toast;

import com.sydedex.activity.ChatActivity;
import com.renvovia.R;
import com.renvovia.activity.MainActivity;
import com.renvovia.activity.MyMessageActivity;

import java.util.List;

class ContactDeletedTask implements Runnable {
	final ContactListener listener;
	private final List deletedUsernames;

	ContactDeletedTask(ContactListener listener, List deletedUsernames) {
		this.listener = listener;
		this.deletedUsernames = deletedUsernames;
	}

	@Override
	public void run() {
		// 如果正在与此用户的聊天页面
		String st10 = listener.context.getString(R.string.have_you_removed);
		// ChatActivity.instance is null when no chat page exists; the open chat's user name is
		// matched against the raw list of deleted names.
		if (ChatActivity.instance != null && deletedUsernames.contains(ChatActivity.instance.getChatUsername())) {
			Toast.makeText(listener.context, ChatActivity.instance.getChatUsername()+ st10, Toast.LENGTH_LONG).show();
			ChatActivity.instance.finish();
		}
		
		// 更新页面
		if ("MyMessage".equals(listener.pageTag)) {
			((MyMessageActivity) listener.context).refreshConversationList();
		}
		if ("Main".equals(listener.pageTag)) {
			((MainActivity) listener.context).refreshUnreadCount();
		}
	}
}
