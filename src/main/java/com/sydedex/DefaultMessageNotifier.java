/*
 * Builds notification intents and text for incoming chat messages. createIntent opens the chat
 * screen for zero or one session ids and the message list for several, then adds either the sender
 * or the group id plus a numeric chat type. formatNotification prefixes the formatted message with
 * the given name and, for text messages, masks short bracketed tokens. Title, range text and
 * priority return fixed defaults.
 */
package com.sydedex;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.sydedex.activity.ChatActivity;
import com.renvovia.activity.MyMessageActivity;
import com.sydedex.utils.MessageFormatter;

import java.util.HashSet;

class DefaultMessageNotifier implements MessageNotifier {
	final CallManager owner;

	DefaultMessageNotifier(CallManager owner) {
		this.owner = owner;
	}

	@Override
	public Intent createIntent(EMMessage message, String account_SN,
			String aliasName, String imageURL, HashSet<String> sessionIds) {
		Intent intent;
		if (sessionIds.isEmpty()) {
			intent = new Intent(owner.context, ChatActivity.class);
			// Concatenation stores the text "null" when account_SN is null.
			intent.putExtra("accountSN", account_SN + "");
			intent.putExtra("aliasName", aliasName);
			intent.putExtra("ImageUrl", imageURL);
		} else {
			if (sessionIds.size() > 1) {// 多个会话
				intent = new Intent(owner.context, MyMessageActivity.class);
			} else {
				intent = new Intent(owner.context, ChatActivity.class);
				intent.putExtra("accountSN", account_SN + "");
				intent.putExtra("aliasName", aliasName);
				intent.putExtra("ImageUrl", imageURL);
			}
		}

		// Chat type 1 is one-to-one, where accountSN is overwritten with the sender; 2 is group
		// chat and 3 any other type, both using the recipient as groupId.
		ChatType type = message.getChatType();
		if (type == ChatType.Chat) {

			intent.putExtra("accountSN", message.getFrom());
			intent.putExtra("chatType", 1);
		} else { // 群聊或圈子环信群聊
			intent.putExtra("groupId", message.getTo());

			if (type == ChatType.GroupChat) {
				intent.putExtra("chatType", 2);
			} else {
				intent.putExtra("chatType", 3);
			}
		}
		return intent;
	}

	@Override
	public String getTitle(EMMessage message) {
		return null;
	}

	@Override
	public String getTextForRange(EMMessage message, int maxIndex, int realIndex) {
		return null;
	}

	@Override
	public String formatNotification(EMMessage message, String realName) {
		String str = MessageFormatter.format(message, owner.context);
		// A bracket holding two or three characters, such as "[abc]", becomes the placeholder;
		// "[a]" or "[abcd]" stays unchanged.
		if (message.getType() == Type.TXT) { // message格式化包含了表情等信息
			// 过滤掉通知栏显示的表情
			String temp = str.replaceAll("\\[.{2,3}\\]", "[表情]");
			str = temp;
		}
		return realName + ": " + str;
	}

	@Override
	public int getPriority(EMMessage message) {
		return 0;
	}
}
