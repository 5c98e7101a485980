// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
// The chat service itself, kept in this JVM and shared by all its clients: accounts, contacts,
// groups, every user's conversations, and the events waiting for users who are not signed in.
package com.easemob.chat;

import com.easemob.EMNotifierEvent.Event;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EMServer {
	static final int NOT_LOGGED_IN = -1001, WRONG_LOGIN = -1005, USER_EXISTS = -1015, ILLEGAL_NAME = -1020;
	private static final Map<String, String> passwords = new HashMap<String, String>();
	private static final Map<String, String> nicks = new HashMap<String, String>();
	private static final Map<String, Set<String>> contacts = new HashMap<String, Set<String>>();
	private static final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();
	private static final Map<String, Hashtable<String, EMConversation>> mailboxes = new HashMap<String, Hashtable<String, EMConversation>>();
	private static final Map<String, List<Runnable>> pending = new HashMap<String, List<Runnable>>();
	private static final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();

	private EMServer() {
	}

	static synchronized void createAccount(String user, String password) throws EaseMobException {
		if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
			throw new EaseMobException(ILLEGAL_NAME, "illegal user name or password");
		}
		if (passwords.containsKey(user)) {
			throw new EaseMobException(USER_EXISTS, "user already exists");
		}
		passwords.put(user, password);
	}

	static synchronized boolean checkPassword(String user, String password) {
		return password != null && password.equals(passwords.get(user));
	}

	static synchronized void setNick(String user, String nick) {
		nicks.put(user, nick);
	}

	static synchronized Hashtable<String, EMConversation> mailbox(String user) {
		Hashtable<String, EMConversation> mailbox = mailboxes.get(user);
		if (mailbox == null) {
			mailbox = new Hashtable<String, EMConversation>();
			mailboxes.put(user, mailbox);
		}
		return mailbox;
	}

	static synchronized EMConversation conversation(String owner, String name, ChatType chatType) {
		Hashtable<String, EMConversation> mailbox = mailbox(owner);
		EMConversation conversation = mailbox.get(name);
		if (conversation == null) {
			conversation = new EMConversation(name, EMConversationType.valueOf(chatType.name()));
			mailbox.put(name, conversation);
		}
		return conversation;
	}

	private static Set<String> set(Map<String, Set<String>> map, String key) {
		Set<String> set = map.get(key);
		if (set == null) {
			set = new HashSet<String>();
			map.put(key, set);
		}
		return set;
	}

	static synchronized List<String> contactsOf(String user) {
		return new ArrayList<String>(set(contacts, user));
	}

	static synchronized void setFriends(String a, String b, boolean friends) {
		if (friends) {
			set(contacts, a).add(b);
			set(contacts, b).add(a);
		} else {
			set(contacts, a).remove(b);
			set(contacts, b).remove(a);
		}
	}

	static synchronized List<String> groupsOf(String user) {
		List<String> ids = new ArrayList<String>();
		for (Map.Entry<String, Set<String>> group : groups.entrySet()) {
			if (group.getValue().contains(user)) {
				ids.add(group.getKey());
			}
		}
		return ids;
	}

	static synchronized void joinGroup(String user, String groupId) {
		set(groups, groupId).add(user);
	}

	private static boolean isOnline(String user) {
		return user != null && user.equals(EMChatManager.getInstance().currentUser) && EMChat.getInstance().appInited;
	}

	/** Runs the task now when the user is signed in here and the app is ready, else when that next holds. */
	static void deliver(String user, Runnable task) {
		synchronized (EMServer.class) {
			if (!isOnline(user)) {
				List<Runnable> tasks = pending.get(user);
				if (tasks == null) {
					tasks = new ArrayList<Runnable>();
					pending.put(user, tasks);
				}
				tasks.add(task);
				return;
			}
		}
		task.run();
	}

	static void flush(String user) {
		List<Runnable> tasks;
		synchronized (EMServer.class) {
			if (!isOnline(user)) {
				return;
			}
			tasks = pending.remove(user);
		}
		if (tasks != null) {
			for (Runnable task : tasks) {
				task.run();
			}
		}
	}

	/** Tells a signed-in user; an ack for a user who is away is dropped. */
	private static void tell(String user, Event event, Object data) {
		if (isOnline(user)) {
			EMChatManager.getInstance().fire(event, data);
		}
	}

	/** Stores a copy in each receiver's mailbox; they get it as new or, when away, offline message. */
	static void send(final EMMessage message) {
		List<String> receivers = new ArrayList<String>();
		synchronized (EMServer.class) {
			if (message.getChatType() == ChatType.Chat) {
				receivers.add(message.getTo());
			} else {
				receivers.addAll(set(groups, message.getTo()));
				receivers.remove(message.getFrom());
			}
		}
		for (final String receiver : receivers) {
			final EMMessage copy = message.copyForReceiver();
			String name = message.getChatType() == ChatType.Chat ? message.getFrom() : message.getTo();
			conversation(receiver, name, message.getChatType()).addMessage(copy);
			synchronized (EMServer.class) {
				if (!isOnline(receiver)) {
					List<EMMessage> away = offline.get(receiver);
					if (away == null) {
						final List<EMMessage> list = new ArrayList<EMMessage>();
						offline.put(receiver, list);
						deliver(receiver, new Runnable() {
							public void run() {
								synchronized (EMServer.class) {
									offline.remove(receiver);
								}
								EMChatManager.getInstance().fire(Event.EventOfflineMessage, list);
							}
						});
						away = list;
					}
					away.add(copy);
					continue;
				}
			}
			EMChatManager.getInstance().fire(Event.EventNewMessage, copy);
		}
		message.isDelivered = true;
		tell(message.getFrom(), Event.EventDeliveryAck, message);
	}

	static void readAck(EMMessage received) {
		EMConversation sent = conversation(received.getFrom(), received.getTo(), received.getChatType());
		for (EMMessage message : new ArrayList<EMMessage>(sent.getAllMessages())) {
			if (message.getMsgId().equals(received.getMsgId())) {
				message.isAcked = true;
				tell(received.getFrom(), Event.EventReadAck, message);
			}
		}
	}
}
