// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
// The client of this device: one signed-in user at a time, talking to the in-JVM EMServer.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Status;
import com.easemob.exceptions.EaseMobException;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private static final EMChatManager INSTANCE = new EMChatManager();
	volatile String currentUser;
	private Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
	private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
	private final EMChatOptions chatOptions = new EMChatOptions();

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	String requireUser() throws EaseMobException {
		String user = currentUser;
		if (user == null) {
			throw new EaseMobException(EMServer.NOT_LOGGED_IN, "not logged in to the chat server");
		}
		return user;
	}

	public void createAccountOnServer(String username, String password) throws EaseMobException {
		EMServer.createAccount(username, password);
	}

	/**
	 * Answers after the call has returned, as the service answers from its own thread: on the main
	 * looper here. Unknown user and wrong password both fail with -1005, as the service does not tell
	 * them apart. Waiting events are handed on once the app has said it is inited.
	 */
	public void login(final String username, final String password, final EMCallBack callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!EMServer.checkPassword(username, password)) {
					callback.onError(EMServer.WRONG_LOGIN, "invalid user or password");
					return;
				}
				currentUser = username;
				conversations = new Hashtable<String, EMConversation>();
				callback.onSuccess();
				for (EMConnectionListener listener : connectionListeners) {
					listener.onConnected();
				}
				EMServer.flush(username);
			}
		});
	}

	public void logout(EMCallBack callback) {
		currentUser = null;
		conversations = new Hashtable<String, EMConversation>();
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** Loads the signed-in user's conversations kept by the service. */
	public void loadAllConversations() {
		String user = currentUser;
		if (user != null) {
			conversations = EMServer.mailbox(user);
		}
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public EMConversation getConversation(String username) {
		EMConversation conversation = conversations.get(username);
		if (conversation == null && currentUser != null) {
			conversation = EMServer.conversation(currentUser, username, ChatType.Chat);
		}
		return conversation;
	}

	/**
	 * isGroup and deleteMessages are ignored in this stub, which only drops the entry from this
	 * device's table, unlike EaseMob, where deleteMessages also removes the conversation's stored
	 * messages.
	 */
	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		boolean removed = conversations.remove(username) != null;
		if (removed) {
			fire(Event.EventConversationListChanged, null);
		}
		return removed;
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	/** Stores the message in the sender's conversation and hands it to the service. */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		String user = currentUser;
		if (user == null) {
			message.status = Status.FAIL;
			callback.onError(EMServer.NOT_LOGGED_IN, "not logged in to the chat server");
			return;
		}
		EMServer.conversation(user, message.getTo(), message.getChatType()).addMessage(message);
		message.status = Status.SUCCESS;
		callback.onSuccess();
		EMServer.send(message);
	}

	public boolean updateCurrentUserNick(String nick) {
		String user = currentUser;
		if (user == null) {
			return false;
		}
		EMServer.setNick(user, nick);
		return true;
	}

	/** Accepts a contact invitation: both become contacts, the inviter is told it was agreed. */
	public void acceptInvitation(final String username) throws EaseMobException {
		final String me = requireUser();
		EMServer.setFriends(me, username, true);
		EMContactManager.tell(username, new EMContactManager.Event() {
			public void to(EMContactListener listener) {
				listener.onContactAgreed(me);
				listener.onContactAdded(Collections.singletonList(me));
			}
		});
		EMContactManager.tell(me, new EMContactManager.Event() {
			public void to(EMContactListener listener) {
				listener.onContactAdded(Collections.singletonList(username));
			}
		});
	}

	public void registerEventListener(EMEventListener listener) {
		if (!eventListeners.contains(listener)) {
			eventListeners.add(listener);
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	void fire(Event event, Object data) {
		for (EMEventListener listener : eventListeners) {
			listener.onEvent(new EMNotifierEvent(event, data));
		}
	}

	/** A listener added while signed in is told so at once. */
	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
		if (currentUser != null) {
			listener.onConnected();
		}
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public String getIncomingCallBroadcastAction() {
		return "com.easemob.chat.call.incoming";
	}

	/** This service carries no voice or video calls, so none is ever in progress. */
	public void endCall() {
	}
}
