/*
 * Turns incoming chat messages into one status-bar notification. addMessage drops a message whose
 * id was already seen and passes the rest to callListener.requestSender. notify builds the
 * notification from the alias and image URL it is given. setCallListener must run before the first
 * addMessage. setPendingMessage marks the message the open chat shows, so notify skips it. Every
 * notify uses the same id, so a newer notification replaces the older one.
 */
package com.sydedex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.renvovia.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Puts each incoming message once in the notification bar, under its sender's name; the message
 * shown in the open chat (the pending one) is not notified.
 */
public class ChatNotifier {
	private static final int NOTIFY_ID = 341;
	private final Context context;
	private final MessageNotifier notifier;
	private CallListener callListener;
	/**
	 * Ids of messages already handed on; addMessage locks this set, so two calls with the same id
	 * pass only once.
	 */
	private final Set<String> notifiedIds = new HashSet<String>();
	/**
	 * Every conversation notified so far: the sender for a one-to-one chat, otherwise the
	 * receiving group or room.
	 */
	private final HashSet<String> sessions = new HashSet<String>();
	private volatile EMMessage pendingMessage;

	ChatNotifier(Context context, MessageNotifier notifier) {
		this.context = context;
		this.notifier = notifier;
	}

	void setCallListener(CallListener callListener) {
		this.callListener = callListener;
	}

	public void addMessage(EMMessage message) {
		synchronized (notifiedIds) {
			if (!notifiedIds.add(message.getMsgId())) {
				return;
			}
		}
		callListener.requestSender(message, false);
	}

	public void setPendingMessage(EMMessage message) {
		pendingMessage = message;
	}

	void notify(EMMessage message, String aliasName, String imageUrl) {
		// Read once, so the check compares against one value even if setPendingMessage runs
		// meanwhile.
		EMMessage pending = pendingMessage;
		if (pending != null && pending.getMsgId().equals(message.getMsgId())) {
			return;
		}
		sessions.add(message.getChatType() == ChatType.Chat ? message.getFrom() : message.getTo());
		// A copy of sessions goes into the intent so later additions don't change it; with request
		// code 0 and FLAG_UPDATE_CURRENT there is one pending intent, and the newest message
		// overwrites its extras.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notifier.createIntent(message, message.getFrom(), aliasName, imageUrl, new HashSet<String>(sessions)),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating the "chat" channel again on each
		// call does not add a second one.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("chat", context.getString(R.string.app_name),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "chat");
		} else {
			builder = new Notification.Builder(context);
		}
		String title = notifier.getTitle(message);
		String text = notifier.formatNotification(message, aliasName);
		manager.notify(NOTIFY_ID, builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(title != null ? title : context.getString(R.string.app_name)).setContentText(text)
				.setTicker(text).setPriority(notifier.getPriority(message)).setAutoCancel(true).setContentIntent(intent)
				.build());
	}
}
