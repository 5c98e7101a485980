/*
 * Defines the notification strategy for incoming messages: text, priority, the tap intent built
 * from sender details and session names, title and range text.
 */
package com.sydedex;

import android.content.Intent;

import com.easemob.chat.EMMessage;

import java.util.HashSet;

public interface MessageNotifier {
	public String formatNotification(EMMessage message, String realName);

	public int getPriority(EMMessage message);

	public Intent createIntent(EMMessage message, String account_SN,
			String aliasName, String imageUrl, HashSet<String> sessionNames);

	public String getTitle(EMMessage message);

	public String getTextForRange(EMMessage message, int maxIndex, int realIndex);
}
