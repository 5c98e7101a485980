// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager INSTANCE = new EMContactManager();
	private volatile EMContactListener listener;
	private List<String> blackList = new ArrayList<String>();

	interface Event {
		void to(EMContactListener listener);
	}

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/** Tells the user's contact listener now, or when the user is next signed in here. */
	static void tell(String user, final Event event) {
		EMServer.deliver(user, new Runnable() {
			public void run() {
				EMContactListener l = INSTANCE.listener;
				if (l != null) {
					event.to(l);
				}
			}
		});
	}

	public void setContactListener(EMContactListener listener) {
		this.listener = listener;
	}

	public List<String> getContactUserNames() throws EaseMobException {
		return EMServer.contactsOf(EMChatManager.getInstance().requireUser());
	}

	public void addContact(String username, final String reason) throws EaseMobException {
		final String me = EMChatManager.getInstance().requireUser();
		tell(username, new Event() {
			public void to(EMContactListener listener) {
				listener.onContactInvited(me, reason);
			}
		});
	}

	public void deleteContact(String username) throws EaseMobException {
		final String me = EMChatManager.getInstance().requireUser();
		EMServer.setFriends(me, username, false);
		tell(username, new Event() {
			public void to(EMContactListener listener) {
				listener.onContactDeleted(Collections.singletonList(me));
			}
		});
	}

	/** Nothing in the app blocks anyone, so the service keeps no blacklists. */
	public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
		EMChatManager.getInstance().requireUser();
		return new ArrayList<String>();
	}

	public void saveBlackList(List<String> usernames) {
		blackList = new ArrayList<String>(usernames);
	}
}
